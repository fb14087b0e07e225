// Stand-in for the HMS float window, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {
    public static boolean floatWindowShown;

    public void showFloatWindow() {
        floatWindowShown = true;
    }

    public void hideFloatWindow() {
        floatWindowShown = false;
    }
}
