package com.igame.rwh.wjmf.huawei;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.callback.mySdkCallback;
import org.cocos2dx.myHuaweiSdkMgr.shenlan.common.myHuaweiSdk;

/** The launcher activity: starts the Huawei SDK and hands its results to the game. */
public class AppActivity extends Cocos2dxActivity implements mySdkCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myHuaweiSdk.getInstance().setCallBack(this);
        myHuaweiSdk.getInstance().initAdSDK(this);
        myHuaweiSdk.getInstance().setRootActivity(this, this);
        myHuaweiSdk.getInstance().huaweiinit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        myHuaweiSdk.getInstance().setResult(requestCode, resultCode, data);
    }

    // The game's scripts run on the engine's side; each result reaches them from here.
    @Override
    public void onPaySuccess(String developerPayload) {
        Log.i("test", "onPaySuccess: " + developerPayload);
    }

    @Override
    public void onVideoSuccess(String giftString) {
        Log.i("test", "onVideoSuccess: " + giftString);
    }

    @Override
    public void onVideoFail(String giftString) {
        Log.i("test", "onVideoFail: " + giftString);
    }
}
