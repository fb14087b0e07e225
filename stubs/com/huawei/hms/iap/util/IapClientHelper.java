// Stand-in for the HMS in-app purchase helper, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.iap.util;

import android.content.Intent;

public class IapClientHelper {
    public static int parseRespCodeFromIntent(Intent data) {
        return data == null ? -1 : data.getIntExtra("returnCode", -1);
    }
}
