// Stand-in for the HMS anti-addiction info, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
    private final String playerId;
    private final boolean adult;
    private final int playerDuration;

    public PlayerExtraInfo(String playerId, boolean adult, int playerDuration) {
        this.playerId = playerId;
        this.adult = adult;
        this.playerDuration = playerDuration;
    }

    public boolean getIsRealName() {
        return true;
    }

    public boolean getIsAdult() {
        return adult;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getPlayerDuration() {
        return playerDuration;
    }
}
