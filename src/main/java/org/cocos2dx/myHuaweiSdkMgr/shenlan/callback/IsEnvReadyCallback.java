/*
 * Receives the result of the IAP environment check: success, or the failure's exception.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.callback;

public interface IsEnvReadyCallback {
    void onSuccess();

    void onFail(Exception e);
}
