// Stand-in for the HMS ad media view, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context) {
        super(context);
    }
}
