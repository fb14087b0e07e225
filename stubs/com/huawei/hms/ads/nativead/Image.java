// Stand-in for the HMS native ad image, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

public class Image {
    private final Drawable drawable;

    public Image(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
