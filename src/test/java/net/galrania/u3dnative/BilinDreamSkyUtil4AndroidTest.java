/*
 * Drives the string entry points of the DreamSky bridge under Robolectric against the stub SDK,
 * each test on a freshly launched activity. Replies are compared as exact JSON strings, and side
 * effects are observed through ShadowLog (tags "Unity" and "AppUtils") and ShadowToast. Because
 * the stubs never sign in and never charge, the expected answers are mostly "fail" or empty,
 * except where the stub keeps state in memory.
 */
package net.galrania.u3dnative;

import static net.galrania.u3dnative.BilinDreamSkyUtil4Android.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.galrania.xingjiwushuang.BinlinDreamSkyUnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BilinDreamSkyUtil4AndroidTest {

	private static final String SUCCESS = "{\"status\":\"success\"}";
	private static final String FAIL = "{\"status\":\"fail\"}";
	/**
	 * This is the start of a reply that carries one more field; each test appends that field and
	 * the closing brace.
	 */
	private static final String SUCCESS_AND = "{\"status\":\"success\",";

	@Before
	public void startActivity() {
		// setup() runs create, start and resume, so each test gets a live activity for the bridge
		// to use.
		Robolectric.buildActivity(BinlinDreamSkyUnityPlayerActivity.class).setup();
	}

	private static boolean logged(String tag, String msg) {
		// Returns true if any entry under the tag has exactly this message; the entries collect
		// for the whole test.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void showToastShowsTheMessageAndFailsWithoutOne() {
		assertEquals(SUCCESS, callShowToast("{\"msg\":\"hi\"}"));
		// Both a missing msg and text that is not JSON answer FAIL, and neither shows a toast,
		// which the count of 1 below confirms.
		assertEquals(FAIL, callShowToast("{}"));
		assertEquals(FAIL, callShowToast("no json"));
		// The test runs on the main thread, so runOnUiThread shows the toast at once with no
		// looper idling.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startLoginShowsTheSdkAnswer() {
		assertEquals(SUCCESS, callStartLogin("{}"));
		// The stub's login always answers false with "{}", and the expected toast joins the two
		// with "|".
		assertEquals("false|{}", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startPaySendsTheChargeResultToTheGame() {
		assertEquals(SUCCESS, callStartPay("{\"productId\":\"gem_60\"}"));
		// The stub answers every charge unpaid and synchronously, so the fail message is already
		// logged when the call returns.
		assertTrue(logged("Unity", "GMBS4UnityGolbal.DoPayResult({\"status\":\"fail\",\"productId\":\"gem_60\"})"));
		// a paid charge, as the SDK would answer it
		BilinDreamSkyUtil4AndroidImpl.chargeCallback.callback(true, "gem_60");
		assertTrue(logged("Unity", "GMBS4UnityGolbal.DoPayResult({\"status\":\"success\",\"productId\":\"gem_60\"})"));
	}

	@Test
	public void facebookAccountConnectsLoadsTheNameAndDisconnects() {
		assertEquals(FAIL, callConnectSocialFacebook("{}"));
		// The stub's empty Facebook name still comes back as a quoted JSON string.
		assertEquals(SUCCESS_AND + "\"name\":\"\"}", callLoadConnectSocialFacebookName("{}"));
		assertEquals(SUCCESS, callDisconnectSocialFacebook("{}"));
		assertTrue(logged("AppUtils", "disconnectFacebook"));
	}

	@Test
	public void facebookSocialSharesInvitesAndLikesPages() {
		assertEquals(SUCCESS, callFBDoShare("{\"link\":\"l1\"}"));
		assertEquals(SUCCESS, callFBDoAppInvites("{\"link\":\"l2\"}"));
		assertTrue(logged("AppUtils", "facebookShare l1") && logged("AppUtils", "facebookInvite l2"));
		assertEquals(SUCCESS, callFBDoLikePage("{\"pageId\":\"p1\"}"));
		assertEquals(SUCCESS_AND + "\"like\":true}", callQueryLikeStatus("{\"pageId\":\"p1\"}"));
		// Only p1 was liked, so p2 answers false.
		assertEquals(SUCCESS_AND + "\"like\":false}", callQueryLikeStatus("{\"pageId\":\"p2\"}"));
	}

	@Test
	public void moreAppsReachesTheSdk() {
		assertEquals(SUCCESS, callStartMyMoreApp("{}"));
		assertTrue(logged("AppUtils", "showMoreApps"));
	}

	@Test
	public void freeRewardShowsTheAdAndPaysOnceGot() {
		assertEquals(SUCCESS_AND + "\"canShow\":true}", callCanShowFreeReward("{}"));
		assertEquals(SUCCESS, callDoFreeRewardClick("{\"id\":\"gold\",\"num\":5}"));
		// Runs the tasks queued on the main looper, which the toasts asserted below need before
		// they appear.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("显示") && ShadowToast.showedToast("窗口关闭"));
		// The reward toast is the latest because the stub calls onContentShow, onContentDismiss
		// and then buyResultCallback, in that order.
		assertEquals("currency num: 5", ShadowToast.getTextOfLatestToast());

		assertEquals(SUCCESS_AND + "\"objs\":{\"gold\":5}}", callQueryFreeRewardObjs("{}"));
		assertEquals(SUCCESS_AND + "\"num\":5}", callDoFreeRewardGet("{\"id\":\"gold\"}"));
		// getFreeReward removes the entry, so a second read of "gold" gives 0 rather than 5.
		assertEquals(SUCCESS_AND + "\"num\":0}", callDoFreeRewardGet("{\"id\":\"gold\"}"));
	}
}
