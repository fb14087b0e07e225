/*
 * Base for the SDK tests. Before each test it resets the static fields that steer the HMS client
 * classes. start() builds a new myHuaweiSdk and a resumed AppActivity, so the launch runs as it
 * would on a device. Helpers run the main looper, read the sdk's private fields and count log
 * lines.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.openalliance.ad.inter.HiAd;
import com.igame.rwh.wjmf.huawei.AppActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its launcher does, on stand-ins set back to their default answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStarter {
    protected AppActivity activity;
    protected myHuaweiSdk sdk;

    /**
     * These fields are static, so a value set by one test would carry into the next. Each is put
     * back to its default answer: no errors, no update, an adult player, ad loads that succeed and
     * creative type 3.
     */
    @Before
    public void resetStandIns() {
        JosAppsClient.initError = null;
        AppUpdateClient.update = null;
        AppUpdateClient.shownDialog = null;
        HuaweiIdAuthService.silentSignInError = null;
        PlayersClientImpl.currentPlayerError = null;
        PlayersClientImpl.eventAnswer = null;
        PlayersClientImpl.adult = true;
        PlayersClientImpl.events.clear();
        PlayersClientImpl.trialProcess = null;
        BuoyClient.floatWindowShown = false;
        IapClient.inAppPurchaseDataList.clear();
        IapClient.inAppSignature.clear();
        IapClient.purchaseIntentError = null;
        IapClient.purchaseRequests.clear();
        HiAd.adErrorCode = 0;
        HiAd.creativeType = 3;
        InterstitialAd.shown = 0;
    }

    /** A fresh SDK and launcher activity, with every answer that the start asks for delivered. */
    protected void start() throws Exception {
        // Clearing the singleton's instance field makes getInstance build a fresh sdk, so a second
        // start within one test does not reuse the old one.
        Field instance = myHuaweiSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        sdk = myHuaweiSdk.getInstance();
        // Runs the tasks the launch posted, so the answers to its requests arrive before the test
        // looks.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Object field(String name) throws Exception {
        Field field = myHuaweiSdk.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(sdk);
    }

    /** How many of the app's log lines hold the text. */
    protected static int logged(String text) {
        // ShadowLog keeps the lines from every start in the test, so callers compare counts before
        // and after an action.
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }
}
