// Stand-in for the HMS trial callback, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos.games.player;

public interface GameTrialProcess {
    void onTrialTimeout();

    void onCheckRealNameResult(boolean isRealName);
}
