// Stand-in for the DreamSky SDK: no service is reached. Sign-in never succeeds, charges answer unpaid;
// events, liked pages and rewards are kept in memory.
package com.dreamsky.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AppUtils {

	private static final String TAG = "AppUtils";

	private static ChargeCallback chargeCallback;
	private static AdBuyCallback adBuyCallback;
	private static final Map<String, EventData> lastEvents = new HashMap<>();
	private static final Set<String> likedPages = new HashSet<>();
	private static final Map<String, Integer> freeRewards = new HashMap<>();

	public static void setCheckSign(boolean checkSign) {
	}

	public static void setDebugable(boolean debugable) {
	}

	public static void initial(Activity activity) {
	}

	public static void initChargeCallback(ChargeCallback callback) {
		chargeCallback = callback;
	}

	public static void initAdBuyCallback(Activity activity, AdBuyCallback callback) {
		adBuyCallback = callback;
	}

	public static void onCreate(Activity activity) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult");
	}

	public static String getOnlineConfig(String key, String defaultValue) {
		return defaultValue;
	}

	public static void queryTime(ArgCallback<Long> callback) {
		callback.callback(System.currentTimeMillis());
	}

	public static void logEvent(String name, String value, ArgCallback<EventData> callback) {
		EventData event = new EventData(name, value, System.currentTimeMillis());
		lastEvents.put(name, event);
		callback.callback(event);
	}

	public static void queryLastEvent(String name, ArgCallback<EventData> callback) {
		callback.callback(lastEvents.get(name));
	}

	public static void startLogin(Activity activity, boolean arg1, boolean arg2, boolean arg3, LoginJsonCallback callback) {
		callback.callback(false, "{}");
	}

	public static void startCharge(Activity activity, String productId) {
		chargeCallback.callback(false, productId);
	}

	public static boolean connectFacebook(Activity activity) {
		return false;
	}

	public static String getFacebookName() {
		return "";
	}

	public static void disconnectFacebook() {
		Log.d(TAG, "disconnectFacebook");
	}

	public static void facebookShare(Activity activity, String link) {
		Log.d(TAG, "facebookShare " + link);
	}

	public static void facebookInvite(Activity activity, String link) {
		Log.d(TAG, "facebookInvite " + link);
	}

	public static void facebookLikePage(Activity activity, String pageId) {
		likedPages.add(pageId);
	}

	public static boolean isFacebookPageLiked(String pageId) {
		return likedPages.contains(pageId);
	}

	public static void showMoreApps(Activity activity) {
		Log.d(TAG, "showMoreApps");
	}

	public static boolean canShowFreeReward() {
		return adBuyCallback != null;
	}

	public static void showFreeReward(Activity activity, String id, int num) {
		adBuyCallback.onContentShow();
		freeRewards.merge(id, num, Integer::sum);
		adBuyCallback.onContentDismiss();
		adBuyCallback.buyResultCallback(num);
	}

	public static JSONObject queryFreeRewardObjs() {
		return new JSONObject(freeRewards);
	}

	public static int getFreeReward(String id) {
		Integer count = freeRewards.remove(id);
		return count == null ? 0 : count;
	}
}
