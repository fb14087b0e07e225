package org.cocos2dx.myHuaweiSdkMgr.shenlan.callback;

/** What the SDK hands back to the game. */
public interface mySdkCallback {
    void onPaySuccess(String developerPayload);

    void onVideoSuccess(String giftString);

    void onVideoFail(String giftString);
}
