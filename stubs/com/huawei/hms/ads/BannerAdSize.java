// Stand-in for the HMS banner size, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_320_50 = new BannerAdSize();
}
