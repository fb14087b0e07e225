/*
 * Receives the owned purchases found for a price type, or the query's exception.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.callback;

import com.huawei.hms.iap.entity.OwnedPurchasesResult;

public interface QueryPurchasesCallback {
    void onSuccess(OwnedPurchasesResult result);

    void onFail(Exception e);
}
