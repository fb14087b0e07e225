// Stand-in for the HMS ad listener, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
