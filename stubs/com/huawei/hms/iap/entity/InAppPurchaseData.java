// Stand-in for the HMS purchase data, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String purchaseData) throws JSONException {
        json = new JSONObject(purchaseData);
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }
}
