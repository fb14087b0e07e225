// Stand-in for the HMS reward ad load listener, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardAdFailedToLoad(int errorCode);

    void onRewardedLoaded();
}
