// Stand-in for the DreamSky SDK's callback of a charge's result.
package com.dreamsky.model;

public interface ChargeCallback {

	void callback(boolean success, String productId);
}
