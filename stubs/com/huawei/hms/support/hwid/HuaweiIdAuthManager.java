// Stand-in for the HMS sign-in entry, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.support.hwid;

import android.app.Activity;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }
}
