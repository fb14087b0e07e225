// Stand-in for the HMS in-app purchase client, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Billing answers unpaid: nothing is owned until a test's own call adds a purchase and its signature. */
public class IapClient {
    public static final List<String> inAppPurchaseDataList = new ArrayList<>();
    public static final List<String> inAppSignature = new ArrayList<>();
    /** The failure a purchase intent answers with; null opens the payment screen. */
    public static Exception purchaseIntentError;
    /** Every purchase intent asked for, in order. */
    public static final List<PurchaseIntentWithPriceReq> purchaseRequests = new ArrayList<>();

    public Task<Void> isEnvReady() {
        return new Task<>(null, null);
    }

    /** The payment data is the request itself; no key signs it here, so it has no signature. */
    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        purchaseRequests.add(req);
        Map<String, String> paymentData = new HashMap<>();
        paymentData.put("productId", req.getProductId());
        paymentData.put("productName", req.getProductName());
        paymentData.put("amount", req.getAmount());
        paymentData.put("currency", req.getCurrency());
        paymentData.put("country", req.getCountry());
        paymentData.put("developerPayload", req.getDeveloperPayload());
        PurchaseIntentResult result = new PurchaseIntentResult(new Status(0, new Intent("pay")),
                new JSONObject(paymentData).toString(), null);
        return purchaseIntentError == null ? new Task<>(result, null) : new Task<>(null, purchaseIntentError);
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return new Task<>(new OwnedPurchasesResult(new ArrayList<>(inAppPurchaseDataList),
                new ArrayList<>(inAppSignature)), null);
    }

    /** A consumed purchase is no longer owned. */
    public Task<Void> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
            try {
                if (new InAppPurchaseData(inAppPurchaseDataList.get(i)).getPurchaseToken().equals(req.getPurchaseToken())) {
                    inAppPurchaseDataList.remove(i);
                    inAppSignature.remove(i);
                    return new Task<>(null, null);
                }
            } catch (JSONException e) {
                return new Task<>(null, e);
            }
        }
        return new Task<>(null, new IllegalArgumentException("not owned: " + req.getPurchaseToken()));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(IapClientHelper.parseRespCodeFromIntent(data),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }
}
