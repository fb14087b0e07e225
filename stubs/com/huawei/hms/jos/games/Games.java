// Stand-in for the HMS games entry, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class Games {
    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    public static PlayersClientImpl getPlayersClient(Activity activity) {
        return new PlayersClientImpl(null);
    }

    public static PlayersClientImpl getPlayersClient(Activity activity, AuthHuaweiId account) {
        return new PlayersClientImpl(account);
    }
}
