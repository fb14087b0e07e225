package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.common.ApiException;

public class ExceptionHandle {
    /** The IAP status for a player who is not signed in. */
    private static final int ORDER_HWID_NOT_LOGIN = 60050;

    /**
     * Returns the status code of an IAP exception, or -1 for any other exception. A player who is
     * not signed in is sent to the sign-in resolution, whose result returns under REQ_CODE_LOGIN.
     */
    public static int handle(Activity activity, Exception e) {
        if (!(e instanceof ApiException)) {
            return -1;
        }
        ApiException apiException = (ApiException) e;
        Log.e("test", "returnCode: " + apiException.getStatusCode());
        if (apiException.getStatusCode() == ORDER_HWID_NOT_LOGIN) {
            IapRequestHelper.startResolutionForResult(activity, apiException.getStatus(), myHuaweiSdk.REQ_CODE_LOGIN);
        }
        return apiException.getStatusCode();
    }
}
