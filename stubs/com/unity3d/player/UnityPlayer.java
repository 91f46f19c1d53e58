// Stand-in for the Unity engine's player: no engine runs here. Messages for the game's scripts and
// the key events handed to the player are only logged under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;

public class UnityPlayer {

	private static final String TAG = "Unity";

	public UnityPlayer(Activity activity) {
	}

	/**
	 * Unity's player builds its view here; this one ignores it.
	 */
	public static void UnitySendMessage(String obj, String method, String arg) {
		Log.i(TAG, obj + "." + method + "(" + arg + ")");
	}

	public boolean injectEvent(KeyEvent event) {
		Log.i(TAG, "injectEvent(" + event + ")");
		return true;
	}
}
