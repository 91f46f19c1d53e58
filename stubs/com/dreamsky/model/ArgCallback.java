// Stand-in for the DreamSky SDK's callback that hands on one answer.
package com.dreamsky.model;

public interface ArgCallback<T> {

	void callback(T arg);
}
