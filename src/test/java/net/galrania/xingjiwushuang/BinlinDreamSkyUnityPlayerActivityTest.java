/*
 * Launches the activity under Robolectric and checks it only through the logs the stubs write. The
 * logs cover the startup queries, the lifecycle calls forwarded to AppUtils, the Unity message
 * sent before stop, and key handling.
 */
package net.galrania.xingjiwushuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BinlinDreamSkyUnityPlayerActivityTest {

	// The log of these tags, in order, as "tag: message".
	private static List<String> log(String... tags) {
		// Keeps the log's overall order across the requested tags, so the assertions can check
		// sequence as well as content.
		return ShadowLog.getLogs().stream().filter(item -> Arrays.asList(tags).contains(item.tag))
				.map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
	}

	private static ActivityController<BinlinDreamSkyUnityPlayerActivity> launch() {
		return Robolectric.buildActivity(BinlinDreamSkyUnityPlayerActivity.class).setup();
	}

	@Test
	public void launchLogsOnlineValueTimeAndOpenApp() {
		launch();
		// The clear keeps only the second launch's lines, while the stub's static event store
		// still holds the first launch's openApp event.
		ShadowLog.clear();
		// The activity logs under its class name relative to the package.
		String tag = launch().get().getLocalClassName();
		// the query finds the first launch's event, then this launch's is logged
		String log = String.join("\n", log(tag)).replace(tag + ": ", "");
		// The stub's getOnlineConfig returns its default, which the expected log shows as
		// "unknown".
		assertTrue(log, log.matches("load online value:unknown\nnowtime:\\d+\n"
				+ "query event result:EventData\\{name=openApp, value=onOpen, time=\\d+}\nresult:EventData\\{name=openApp, .*"));
	}

	@Test
	public void lifecycleReachesAppUtilsAndStopMessagesUnityFirst() {
		ActivityController<BinlinDreamSkyUnityPlayerActivity> controller = launch();
		Intent request = new Intent("pick");
		controller.get().startActivityForResult(request, 7);
		// Delivers the result to the activity, which produces the onActivityResult line expected
		// below.
		shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, new Intent());
		controller.pause().stop().destroy();

		// DoStopActivity must come before AppUtils onStop in this order.
		assertEquals(Arrays.asList("AppUtils: onCreate", "AppUtils: onStart", "AppUtils: onResume",
				"AppUtils: onActivityResult", "AppUtils: onPause",
				"Unity: GMBS4UnityGolbal.DoStopActivity(888888)", "AppUtils: onStop", "AppUtils: onDestroy"),
				log("AppUtils", "Unity"));
	}

	@Test
	public void backKeyAsksTheGameToExitAndStillReachesThePlayer() {
		BinlinDreamSkyUnityPlayerActivity activity = launch().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);

		// Back sends DoExitGame and is still injected into the player; volume is only injected.
		// Both return true.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));

		assertEquals(Arrays.asList("Unity: GMBS4UnityGolbal.DoExitGame(666666)", "Unity: injectEvent(" + back + ")",
				"Unity: injectEvent(" + volume + ")"), log("Unity"));
		// The activity does not finish itself on back.
		assertFalse(activity.isFinishing());
	}
}
