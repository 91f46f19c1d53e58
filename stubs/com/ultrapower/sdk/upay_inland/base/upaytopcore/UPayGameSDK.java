// Stand-in for the UPay SDK: no store is reached. A payment answers unpaid; a price query answers
// each SKU's details with its id alone.
package com.ultrapower.sdk.upay_inland.base.upaytopcore;

import android.app.Activity;

import com.ultrapower.sdk.upay_inland.base.commoncallback.UpayGameGetPrice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UPayGameSDK {

	private static final UPayGameSDK instance = new UPayGameSDK();

	public static UPayGameSDK getInstance() {
		return instance;
	}

	public boolean pay(Activity activity, String productId, String gameUser) {
		return false;
	}

	public void getGooglePrice(Activity activity, UpayGameGetPrice callback, List<String> skuList) {
		List<String> productList = new ArrayList<String>();
		for (String sku : skuList) {
			productList.add("SkuDetails:{\"productId\":" + JSONObject.quote(sku) + "}");
		}
		callback.priceCallBack(productList);
	}
}
