// Stand-in for the HMS player, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/** The player of a signed-in account. */
public class Player {
    private final AuthHuaweiId account;

    public Player(AuthHuaweiId account) {
        this.account = account;
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public String getPlayerId() {
        return "player-" + account.getDisplayName();
    }

    public int getLevel() {
        return 1;
    }

    public String getSignTs() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** No server key signs the player here. */
    public String getPlayerSign() {
        return "";
    }
}
