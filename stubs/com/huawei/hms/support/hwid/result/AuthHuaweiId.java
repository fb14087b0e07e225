// Stand-in for the HMS account, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String displayName;

    public AuthHuaweiId(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
