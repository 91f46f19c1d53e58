// Stand-in for the DreamSky SDK's login callback: success and the login's text.
package com.dreamsky.model;

public interface LoginJsonCallback {

	void callback(boolean success, String text);
}
