// Stand-in for the HMS ad service, which cannot be had here: HMS is on no package registry.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

/** Holds the ad service's answers: every load fills unless a test's own call sets an error code. */
public class HiAd {
    public static int adErrorCode = 0;
    /** The creative type of the native ads that load. */
    public static int creativeType = 3;

    public static HiAd getInstance(Context context) {
        return new HiAd();
    }

    public void initLog(boolean enable, int level) {
    }

    public void enableUserInfo(boolean enable) {
    }

    /** Answers one ad load on the main looper, with the error code set when it is made. */
    public static void load(IntConsumer onFailed, Runnable onLoaded) {
        int errorCode = adErrorCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode == 0) {
                onLoaded.run();
            } else {
                onFailed.accept(errorCode);
            }
        });
    }
}
