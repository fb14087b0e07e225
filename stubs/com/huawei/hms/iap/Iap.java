// Stand-in for the HMS in-app purchase entry, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
