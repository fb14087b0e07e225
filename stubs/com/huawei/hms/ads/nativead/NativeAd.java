// Stand-in for the HMS native ad, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.Arrays;
import java.util.List;

public class NativeAd {
    private final int creativeType;

    public NativeAd(int creativeType) {
        this.creativeType = creativeType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return "广告 " + creativeType;
    }

    /** Three plain placeholder images, one colour each. */
    public List<Image> getImages() {
        return Arrays.asList(new Image(new ColorDrawable(Color.RED)), new Image(new ColorDrawable(Color.GREEN)),
                new Image(new ColorDrawable(Color.BLUE)));
    }

    public void setDislikeAdListener(DislikeAdListener listener) {
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
