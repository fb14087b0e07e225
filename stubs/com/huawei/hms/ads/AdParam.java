// Stand-in for the HMS ad request, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
