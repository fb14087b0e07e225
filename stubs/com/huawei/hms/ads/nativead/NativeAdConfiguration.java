// Stand-in for the HMS native ad settings, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

public class NativeAdConfiguration {
    public static class Builder {
        public Builder setChoicesPosition(int position) {
            return this;
        }

        public Builder setVideoConfiguration(VideoConfiguration videoConfiguration) {
            return this;
        }

        public Builder setRequestMultiImages(boolean multiImages) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
