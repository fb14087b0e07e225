// Stand-in for the HMS banner, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.openalliance.ad.inter.HiAd;

public class BannerView extends View {
    private AdListener listener;
    private boolean loaded;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * The ad slot id is ignored in this stub, unlike HMS, which loads ads for that slot.
     */
    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setBannerRefresh(long seconds) {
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

    public void destroy() {
        loaded = false;
    }
}
