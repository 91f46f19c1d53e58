/*
 * Checks the IAP bridge's string entry points under Robolectric with the UPay stub, which never
 * pays. Purchases answer a reply object or "NULL", and price queries answer "{}" while the real
 * results go to the game as Unity messages.
 */
package net.galrania.u3dnative;

import static net.galrania.u3dnative.BilinIAPUtil4Android.*;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.galrania.xingjiwushuang.BinlinDreamSkyUnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BilinIAPUtil4AndroidTest {

	@Before
	public void startActivity() {
		Robolectric.buildActivity(BinlinDreamSkyUnityPlayerActivity.class).setup();
	}

	@Test
	public void buyProductAnswersUnpaidOrNullWithoutAGameUser() {
		assertEquals("{\"productId\":\"gem_60\",\"status\":\"fail\"}",
				buyProduct("{\"productId\":\"gem_60\",\"gameUser\":{\"id\":\"u1\"}}"));
		// Without gameUser, and likewise for text that is not JSON, the reply is the literal NULL
		// rather than a status object.
		assertEquals("NULL", buyProduct("{\"productId\":\"gem_60\"}"));
		assertEquals("NULL", buyProduct("no json"));
	}

	@Test
	public void googlePricesReachTheGameWithoutTheirPrefix() {
		// The reply is "{}" even for invalid input; the prices reach the game only through
		// DoUsdGetGooglePrice.
		assertEquals("{}", callUsdkGetGooglePrice("[\"a\",\"b\"]"));
		assertEquals("{}", callUsdkGetGooglePrice("no json"));
		// The stub's "SkuDetails:" prefix is stripped before the details are sent. Invalid input
		// still sends an empty list.
		assertEquals(Arrays.asList("GMBS4UnityGolbal.DoUsdGetGooglePrice([\"{\\\"productId\\\":\\\"a\\\"}\",\"{\\\"productId\\\":\\\"b\\\"}\"])",
				"GMBS4UnityGolbal.DoUsdGetGooglePrice([])"),
				ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList()));
	}
}
