// Stand-in for the HMS reward ad status listener, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdOpened();

    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdClosed();

    void onRewarded(Reward reward);
}
