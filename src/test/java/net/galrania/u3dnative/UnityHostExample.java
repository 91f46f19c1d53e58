/*
 * Runs as a JUnit test so that Robolectric can supply the activity. After each call it drains the
 * main looper one task at a time and prints any new toast after each task, so the toasts appear in
 * the order they were shown. The reply prints last.
 */
package net.galrania.u3dnative;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.galrania.xingjiwushuang.BinlinDreamSkyUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Does Unity's part: starts the activity, calls the bridge of each line "BridgeClass method json"
// of the file -Dcalls names, and prints the reply and the toasts shown.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	private int toastsShown;

	@Test
	public void run() throws Exception {
		// Sends Android log output to stdout, so Unity messages and SDK logs interleave with the
		// printed lines.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(BinlinDreamSkyUnityPlayerActivity.class).setup();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			// The limit of 3 keeps any spaces inside the JSON argument. A line with fewer than
			// three parts throws ArrayIndexOutOfBoundsException.
			String[] call = line.split(" ", 3);
			System.out.println("> " + line);
			// invoke gets a null receiver because the bridge methods are static and take one
			// String.
			Object reply = Class.forName("net.galrania.u3dnative." + call[0]).getMethod(call[1], String.class).invoke(null, call[2]);
			printNewToast();
			while (!looper.isIdle()) {
				looper.runOneTask();
				printNewToast();
			}
			System.out.println("reply: " + reply);
		}
	}

	private void printNewToast() {
		// ShadowToast exposes only the latest text, so when several toasts appear between checks
		// only the last one is printed.
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
