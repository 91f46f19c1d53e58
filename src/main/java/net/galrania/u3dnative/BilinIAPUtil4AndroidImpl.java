/*
 * Passes one purchase to the UPay SDK with the shared activity and the game user serialized to
 * JSON text. It turns the SDK's boolean into a reply object holding productId and status.
 */
package net.galrania.u3dnative;

import com.ultrapower.sdk.upay_inland.base.upaytopcore.UPayGameSDK;

import net.galrania.xingjiwushuang.BinlinDreamSkyUnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BilinIAPUtil4AndroidImpl {

	public static JSONObject buyProduct(String productId, JSONObject gameUser) throws JSONException {
		boolean paid = UPayGameSDK.getInstance().pay(BinlinDreamSkyUnityPlayerActivity.thisActivity, productId, gameUser.toString());
		return new JSONObject().put("productId", productId).put("status", paid ? "success" : "fail");
	}
}
