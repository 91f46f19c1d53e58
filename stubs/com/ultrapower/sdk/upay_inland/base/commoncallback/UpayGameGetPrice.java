// Stand-in for the UPay SDK's callback of a price query.
package com.ultrapower.sdk.upay_inland.base.commoncallback;

import java.util.List;

public interface UpayGameGetPrice {

	void priceCallBack(List<String> productList);
}
