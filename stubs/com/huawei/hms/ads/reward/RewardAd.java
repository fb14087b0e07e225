// Stand-in for the HMS reward ad, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.openalliance.ad.inter.HiAd;

public class RewardAd {
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        HiAd.load(listener::onRewardAdFailedToLoad, () -> {
            loaded = true;
            listener.onRewardedLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The video is watched to its end: opened, rewarded, then closed. */
    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}
