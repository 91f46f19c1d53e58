/*
 * Maps three log levels onto Android's Log: Log is debug, LogError is error, and LogAlways is
 * info.
 */
package net.galrania.u3dnative;

import android.util.Log;

public class LogUtil {

	public static void Log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void LogError(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void LogAlways(String tag, String msg) {
		Log.i(tag, msg);
	}
}
