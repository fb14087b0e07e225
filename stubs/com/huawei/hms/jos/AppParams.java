// Stand-in for the HMS game init settings, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    public AppParams(AccountAuthParams authParams, AntiAddictionCallback callback) {
    }
}
