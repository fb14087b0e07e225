// Stand-in for the HMS native ad view, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.LinearLayout;

/** A vertical container for a native ad's parts, bound to the ad it shows. */
public class NativeView extends LinearLayout {
    private NativeAd nativeAd;

    public NativeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
