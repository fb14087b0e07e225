// Stand-in for the HMS interstitial ad, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.inter.HiAd;

public class InterstitialAd {
    /** How many interstitials were shown. */
    public static int shown = 0;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        HiAd.load(listener::onAdFailed, () -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        shown++;
    }
}
