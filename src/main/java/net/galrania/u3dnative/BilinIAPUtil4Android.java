/*
 * Bridges purchase and price-lookup requests from Unity to native code. buyProduct reads
 * "productId" and the "gameUser" object, hands them to BilinIAPUtil4AndroidImpl and returns its
 * result as text. callUsdkGetGooglePrice turns a JSON array into a SKU list, starts an
 * asynchronous price query through UPayGameSDK and returns "{}" at once. The prices later reach
 * Unity as a JSON array sent to GMBS4UnityGolbal.DoUsdGetGooglePrice. It reads the static activity
 * reference set in the activity's onCreate.
 */
package net.galrania.u3dnative;

import com.ultrapower.sdk.upay_inland.base.commoncallback.UpayGameGetPrice;
import com.ultrapower.sdk.upay_inland.base.upaytopcore.UPayGameSDK;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import net.galrania.xingjiwushuang.BinlinDreamSkyUnityPlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BilinIAPUtil4Android {

	private static String TAG = "BilinIAPUtil4Android";

	public static String buyProduct(String paramJson) {
		// The literal "NULL" is returned when anything throws, for example when "productId" is
		// missing and getString raises JSONException.
		String ret = "NULL";
		
		try {
			JSONObject jobj = new JSONObject(paramJson);
			String productId = jobj.getString("productId");
			JSONObject gameUser = jobj.getJSONObject("gameUser");

			JSONObject jsonRs = BilinIAPUtil4AndroidImpl.buyProduct(productId, gameUser);
			ret = jsonRs.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}


	public static String callUsdkGetGooglePrice(String paramJson) {
		// If parsing fails partway, entries read before the error stay in the list and the price
		// query still runs with them.
		ArrayList<String> skuList = new ArrayList<String>();
		try {
			JSONArray jsonArray = new JSONArray(paramJson);
			for (int i = 0; i < jsonArray.length(); i++) {
				String content = jsonArray.getString(i);
				skuList.add(content);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		UpayGameGetPrice getPriceCommand = new UpayGameGetPrice() {
			@Override
			public void priceCallBack(List<String> productList) {
				JSONArray jsonArray = new JSONArray();
				
				for (int i = 0; i < productList.size(); i++) {
					String ele = productList.get(i);
					
					if (ele.startsWith("SkuDetails:")) {
						// replace removes every occurrence of the marker, so "SkuDetails:{...}"
						// becomes "{...}".
						ele = ele.replace("SkuDetails:", "");
					}
					
					jsonArray.put(ele);
				}
				
				String ret = jsonArray.toString();
				UnityPlayer.UnitySendMessage("GMBS4UnityGolbal", "DoUsdGetGooglePrice", ret);
			}
		};
		
		// thisActivity is null until the activity's onCreate has run, so this call needs the
		// activity to exist first.
		UPayGameSDK.getInstance().getGooglePrice(BinlinDreamSkyUnityPlayerActivity.thisActivity, getPriceCommand, skuList);
		
		// Returned before any price is known; the real result arrives only through the callback
		// message.
		return "{}";
	}
}
