package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Records each delivered purchase token, so a purchase is credited once. */
public class DeliveryUtils {
    private static final String DELIVERED = "delivered_purchases";

    public static boolean isDelivered(Context context, String purchaseToken) {
        return preferences(context).contains(purchaseToken);
    }

    /** Records the token with its product id; true once the record is written. */
    public static boolean deliverProduct(Context context, String productId, String purchaseToken) {
        return preferences(context).edit().putString(purchaseToken, productId).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(DELIVERED, Context.MODE_PRIVATE);
    }
}
