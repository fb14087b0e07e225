// Stand-in for the HMS dislike listener, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
