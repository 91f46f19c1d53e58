/*
 * Carries the game's native calls to the DreamSky SDK and back. Each static method reads its
 * arguments from an already parsed JSONObject, calls AppUtils with the shared activity
 * thisActivity, and returns a JSON reply string, usually the fixed SUCCESS. Work that needs the UI
 * thread is posted there and the method returns at once, so SUCCESS then means "queued", not
 * "done". Charge results arrive later and reach the game through chargeCallback and
 * UnitySendMessage, not through the reply. A missing or mistyped key throws JSONException to the
 * caller before the SDK is reached.
 */
package net.galrania.u3dnative;

import static net.galrania.xingjiwushuang.BinlinDreamSkyUnityPlayerActivity.thisActivity;

import android.widget.Toast;

import com.dreamsky.model.AppUtils;
import com.dreamsky.model.ChargeCallback;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class BilinDreamSkyUtil4AndroidImpl {

	private static final String SUCCESS = "{\"status\":\"success\"}";
	private static final String FAIL = "{\"status\":\"fail\"}";

	// 计费结果 发给游戏
	public static ChargeCallback chargeCallback = new ChargeCallback() {

		@Override
		public void callback(boolean success, String productId) {
			// JSONObject.quote escapes the id and wraps it in quotes, and a null id becomes "".
			// For example, callback(true, "gem_60") builds
			// {"status":"success","productId":"gem_60"}.
			String ret = "{\"status\":\"" + (success ? "success" : "fail") + "\",\"productId\":" + JSONObject.quote(productId) + "}";
			// The game object and method names must match the scene exactly as spelled, including
			// "Golbal".
			UnityPlayer.UnitySendMessage("GMBS4UnityGolbal", "DoPayResult", ret);
		}
	};

	// jsonValue is JSON already
	private static String success(String name, String jsonValue) {
		// The name is not escaped and the value is spliced in as is, so both must already form
		// valid JSON. For example, success("num", "5") gives {"status":"success","num":5}.
		return "{\"status\":\"success\",\"" + name + "\":" + jsonValue + "}";
	}

	////////// 弹窗
	public static String callShowToast(JSONObject jobj) throws JSONException {
		// Read before posting, so a missing msg throws here and no toast is queued.
		final String msg = jobj.getString("msg");
		// A Toast must be made on the UI thread. On the main thread runOnUiThread runs at once;
		// elsewhere it only queues.
		thisActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(thisActivity, msg, Toast.LENGTH_SHORT).show();
			}
		});
		return SUCCESS;
	}

	//////////// 登录
	public static String callStartLogin(final JSONObject jobj) {
		// The sign-in itself runs later on the UI thread, so this SUCCESS says nothing about
		// whether the login succeeded.
		thisActivity.runOnUiThread(new Runnable() {
			public void run() {
				thisActivity.callStartLogin(jobj);
			}
		});
		return SUCCESS;
	}

	////////// 支付
	public static String callStartPay(JSONObject jobj) throws JSONException {
		// The reply only confirms the request. Whether the product was paid for reaches the game
		// separately, as chargeCallback shows.
		AppUtils.startCharge(thisActivity, jobj.getString("productId"));
		return SUCCESS;
	}

	/////////social facebook
	public static String callConnectSocialFacebook(JSONObject jobj) {
		// The SDK's boolean is the whole answer: true maps to SUCCESS and false to FAIL.
		return AppUtils.connectFacebook(thisActivity) ? SUCCESS : FAIL;
	}

	public static String callLoadConnectSocialFacebookName(JSONObject jobj) {
		// Quoted so that any name, including an empty or null one, splices as a JSON string, for
		// example {"status":"success","name":""}.
		return success("name", JSONObject.quote(AppUtils.getFacebookName()));
	}

	public static String callDisconnectSocialFacebook(JSONObject jobj) {
		AppUtils.disconnectFacebook();
		return SUCCESS;
	}

	// fb share
	public static String callFBDoShare(JSONObject jobj) throws JSONException {
		AppUtils.facebookShare(thisActivity, jobj.getString("link"));
		return SUCCESS;
	}

	public static String callFBDoAppInvites(JSONObject jobj) throws JSONException {
		AppUtils.facebookInvite(thisActivity, jobj.getString("link"));
		return SUCCESS;
	}

	public static String callFBDoLikePage(JSONObject jobj) throws JSONException {
		AppUtils.facebookLikePage(thisActivity, jobj.getString("pageId"));
		return SUCCESS;
	}

	public static String callQueryLikeStatus(JSONObject jobj) throws JSONException {
		// The boolean goes in bare, for example {"status":"success","like":true}.
		return success("like", String.valueOf(AppUtils.isFacebookPageLiked(jobj.getString("pageId"))));
	}

	public static String callStartMyMoreApp(JSONObject jobj) {
		AppUtils.showMoreApps(thisActivity);
		return SUCCESS;
	}

	// reward
	public static String callCanShowFreeReward(JSONObject jobj) {
		return success("canShow", String.valueOf(AppUtils.canShowFreeReward()));
	}

	public static String callQueryFreeRewardObjs(JSONObject jobj) {
		// The object text is nested unquoted, for example {"status":"success","objs":{"gold":5}}.
		return success("objs", AppUtils.queryFreeRewardObjs().toString());
	}

	public static String callDoFreeRewardClick(JSONObject jobj) throws JSONException {
		// getInt also accepts a numeric string such as "5", and throws for anything else.
		AppUtils.showFreeReward(thisActivity, jobj.getString("id"), jobj.getInt("num"));
		return SUCCESS;
	}

	public static String callDoFreeRewardGet(JSONObject jobj) throws JSONException {
		// The count goes in as a bare number, for example {"status":"success","num":5}.
		return success("num", String.valueOf(AppUtils.getFreeReward(jobj.getString("id"))));
	}
}
