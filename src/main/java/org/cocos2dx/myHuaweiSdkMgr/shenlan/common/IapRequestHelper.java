/*
 * Wraps four IAP client calls in static methods. Each builds the request, starts the client's
 * asynchronous task and passes its success value or exception to the caller's callback.
 * createPurchaseIntentWithPrice copies a ProductItem into the request, obtainOwnedPurchases asks
 * by price type, and consumeOwnedPurchase only logs its outcome. startResolutionForResult opens a
 * Status's resolution screen. That screen's result comes back to the activity's onActivityResult
 * under the given request code, and the launcher activity passes it on to myHuaweiSdk.setResult.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import android.app.Activity;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.support.api.client.Status;

import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.IsEnvReadyCallback;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.PurchaseIntentResultCallback;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.QueryPurchasesCallback;

/** Builds each IAP request, calls the client and hands its answer on. */
public class IapRequestHelper {
    /**
     * onSuccess takes no argument because the task's Void result carries nothing; a failure hands
     * the task's exception to onFail unchanged.
     */
    public static void isEnvReady(IapClient client, final IsEnvReadyCallback callback) {
        client.isEnvReady().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                callback.onSuccess();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFail(e);
            }
        });
    }

    /**
     * Every ProductItem getter read here except getProductId returns null until its setter is
     * called, so the caller fills the item first. The amount goes over as the item's price text,
     * such as "6.00".
     */
    public static void createPurchaseIntentWithPrice(IapClient client, ProductItem productItem,
                                                     final PurchaseIntentResultCallback callback) {
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        req.setProductId(productItem.getProductId());
        req.setProductName(productItem.getProductName());
        req.setAmount(productItem.getPrice());
        req.setCurrency(productItem.getCurrency());
        req.setCountry(productItem.getCountry());
        req.setDeveloperPayload(productItem.getDeveloperPayload());
        client.createPurchaseIntentWithPrice(req).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFail(e);
            }
        });
    }

    /**
     * type goes into the request as its price type; the owned purchases of that type reach
     * callback.onSuccess.
     */
    public static void obtainOwnedPurchases(IapClient client, int type, final QueryPurchasesCallback callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(type);
        client.obtainOwnedPurchases(req).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFail(e);
            }
        });
    }

    /**
     * Both listeners only log, the token on success and the message on failure, so the caller
     * learns nothing of the outcome and nothing here retries a failed consume.
     */
    public static void consumeOwnedPurchase(IapClient client, final String purchaseToken) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        client.consumeOwnedPurchase(req).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.i("test", "consumeOwnedPurchase success, " + purchaseToken);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("test", "consumeOwnedPurchase fail, " + e.getMessage());
            }
        });
    }

    /**
     * A null status, or one with no resolution intent, is logged and dropped, so nothing starts
     * and no result arrives under reqCode.
     */
    public static void startResolutionForResult(Activity activity, Status status, int reqCode) {
        if (status == null || status.getResolution() == null) {
            Log.e("test", "status has no resolution");
            return;
        }
        // The resolution's result comes back to activity.onActivityResult with reqCode, and
        // AppActivity forwards it to myHuaweiSdk.setResult.
        status.startResolutionForResult(activity, reqCode);
    }
}
