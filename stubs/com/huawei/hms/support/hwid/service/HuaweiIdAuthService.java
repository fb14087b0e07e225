// Stand-in for the HMS sign-in service, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /** The failure silent sign-in answers with; null signs in the stand-in account. */
    public static Exception silentSignInError;

    public Task<AuthHuaweiId> silentSignIn() {
        return silentSignInError == null ? new Task<>(new AuthHuaweiId("玩家"), null) : new Task<>(null, silentSignInError);
    }

    /** The sign-in screen; its result carries "HUAWEIID_SIGNIN_RESULT". */
    public Intent getSignInIntent() {
        return new Intent("signIn");
    }
}
