// Stand-in for the HMS anti-addiction callback, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
