// Stand-in for the HMS native ad loader, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.openalliance.ad.inter.HiAd;

public class NativeAdLoader {
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam adParam) {
        int creativeType = HiAd.creativeType;
        HiAd.load(builder.adListener::onAdFailed, () -> {
            builder.loadedListener.onNativeAdLoaded(new NativeAd(creativeType));
            builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The configuration is dropped in this stub, whereas HMS applies it to the native ads it
         * loads.
         */
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
