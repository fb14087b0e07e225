// Stand-in for the HMS ad video settings, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads;

public class VideoConfiguration {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
