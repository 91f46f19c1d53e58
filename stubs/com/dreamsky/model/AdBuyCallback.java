// Stand-in for the DreamSky SDK's callback of a free-reward ad.
package com.dreamsky.model;

public interface AdBuyCallback {

	void buyResultCallback(int num);

	void onContentDismiss();

	void onContentShow();
}
