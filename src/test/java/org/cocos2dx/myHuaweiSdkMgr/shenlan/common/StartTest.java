/*
 * Runs the app's startup and checks its effects through the HMS stubs: both ad layouts attach to
 * the content view with the banner hidden, the player is signed in, GAMEBEGIN is reported, the
 * float window shows and owned purchases are queried once.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;

import org.junit.Test;

public class StartTest extends AppStarter {
    @Test
    public void startSignsInReportsPlayAndGetsReadyToSell() throws Exception {
        start();
        View content = activity.findViewById(android.R.id.content);
        assertSame(content, ((View) field("adMiniLayout")).getParent());
        View banner = (View) field("adBannerLayout");
        assertSame(content, banner.getParent());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("player-玩家", field("playerId"));
        // Events are stored as "TYPE playerId id", so the first one must carry the stored session
        // id.
        assertEquals("GAMEBEGIN player-玩家 " + field("sessionId"), PlayersClientImpl.events.get(0));
        assertTrue(BuoyClient.floatWindowShown);
        assertNotNull(sdk.mClient);
        assertEquals(1, logged("obtainOwnedPurchases, success"));
    }
}
