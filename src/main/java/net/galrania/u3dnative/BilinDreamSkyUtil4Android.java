/*
 * Exposes static bridge methods that take a JSON string and return a JSON string from
 * BilinDreamSkyUtil4AndroidImpl, covering toast, login, pay, Facebook, more-apps and free-reward
 * calls. Each method takes one of two paths. Some parse paramJson into a JSONObject and forward
 * it, catching any exception from parsing or from the call, logging the input and returning
 * {"status":"fail"} instead. The others forward a new empty JSONObject, so paramJson is at most
 * logged and never parsed.
 */
package net.galrania.u3dnative;

import org.json.JSONObject;

public class BilinDreamSkyUtil4Android {

	/**
	 * Log tag passed to every LogUtil call in this class.
	 */
	private static String TAG = "BilinDreamSkyUtil4Android";

	////////// 弹窗
	public static String callShowToast(String paramJson) {
		// Starts as null and is replaced either by the Impl result or by the failure JSON in the
		// catch block.
		String ret = null;
		try {
			// Malformed input such as "abc" makes this constructor throw JSONException, so control
			// goes to the catch and the Impl method is never called.
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callShowToast(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callShowToast|json="+paramJson);
			e.printStackTrace();
			// Fixed failure reply, so a caller gets a status string rather than an exception
			// whenever parsing or the forwarded call throws.
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}

	//////////// 登录
	public static String callStartLogin(String paramJson) {
		// paramJson is only logged here; the Impl receives the empty object built below, whatever
		// the caller sent.
		LogUtil.Log(TAG, "callStartLogin|json="+paramJson);
		JSONObject jobj = new JSONObject();
		String ret = BilinDreamSkyUtil4AndroidImpl.callStartLogin(jobj);
		return ret;
	}
	
	////////// 支付
	public static String callStartPay(String paramJson) {
		LogUtil.LogAlways(TAG, "callStartPay|json="+paramJson);
		String ret = null;
		try {
			// Same parse-forward-or-fail pattern as callShowToast; any parse error means no pay
			// request reaches the Impl.
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callStartPay(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callStartPay|msg="+paramJson);
			e.printStackTrace();
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}
	
	/////////social facebook 
	public static String callConnectSocialFacebook(String paramJson) {
		// No logging and no parsing: the Facebook connect, name-load and disconnect calls each
		// pass an empty object, so their argument has no effect.
		JSONObject jobj = new JSONObject();
		String ret = BilinDreamSkyUtil4AndroidImpl.callConnectSocialFacebook(jobj);
		return ret;
	}
	
	public static String callLoadConnectSocialFacebookName(String paramJson) {
		JSONObject jobj = new JSONObject();
		String ret = BilinDreamSkyUtil4AndroidImpl.callLoadConnectSocialFacebookName(jobj);
		return ret;
	}
	
	public static String callDisconnectSocialFacebook(String paramJson) {
		JSONObject jobj = new JSONObject();
		String ret = BilinDreamSkyUtil4AndroidImpl.callDisconnectSocialFacebook(jobj);
		return ret;
	}

	// fb share
	public static String callFBDoShare(String paramJson) {
		String ret = null;
		try {
			// The parsed caller object is passed through unchanged, so the Impl sees exactly the
			// keys Unity sent.
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callFBDoShare(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callFBDoShare|msg="+paramJson);
			e.printStackTrace();
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}

	public static String callFBDoAppInvites(String paramJson) {
		String ret = null;
		try {
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callFBDoAppInvites(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callFBDoAppInvites|msg="+paramJson);
			e.printStackTrace();
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}

	public static String callFBDoLikePage(String paramJson) {
		String ret = null;
		try {
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callFBDoLikePage(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callFBDoLikePage|msg="+paramJson);
			e.printStackTrace();
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}

	public static String callQueryLikeStatus(String paramJson) {
		String ret = null;
		try {
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callQueryLikeStatus(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callQueryLikeStatus|msg="+paramJson);
			e.printStackTrace();
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}
	
	
	public static String callStartMyMoreApp(String paramJson) {
		LogUtil.Log(TAG, "callStartMyMoreApp|json="+paramJson);
		// Logs the argument, then forwards an empty object instead of it.
		JSONObject jobj = new JSONObject();
		String ret = BilinDreamSkyUtil4AndroidImpl.callStartMyMoreApp(jobj);
		return ret;
	}

	// reward
	public static String callCanShowFreeReward(String paramJson) {
		LogUtil.Log(TAG, "callCanShowFreeReward|json="+paramJson);
		// The reward availability and reward-list queries ignore their argument beyond logging it.
		JSONObject jobj = new JSONObject();
		String ret = BilinDreamSkyUtil4AndroidImpl.callCanShowFreeReward(jobj);
		return ret;
	}

	public static String callQueryFreeRewardObjs(String paramJson) {
		LogUtil.Log(TAG, "callQueryFreeRewardObjs|json="+paramJson);
		JSONObject jobj = new JSONObject();
		String ret = BilinDreamSkyUtil4AndroidImpl.callQueryFreeRewardObjs(jobj);
		return ret;
	}

	public static String callDoFreeRewardClick(String paramJson) {
		String ret = null;
		try {
			// Click and get reward calls need valid JSON; a parse failure returns the failure
			// status without contacting the Impl.
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callDoFreeRewardClick(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callDoFreeRewardClick|msg="+paramJson);
			e.printStackTrace();
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}

	public static String callDoFreeRewardGet(String paramJson) {
		String ret = null;
		try {
			JSONObject jobj = new JSONObject(paramJson);
			ret = BilinDreamSkyUtil4AndroidImpl.callDoFreeRewardGet(jobj);
		} catch (Exception e) {
			LogUtil.LogError(TAG, "callDoFreeRewardGet|msg="+paramJson);
			e.printStackTrace();
			ret = "{\"status\":\"fail\"}";
		}
		return ret;
	}
}
