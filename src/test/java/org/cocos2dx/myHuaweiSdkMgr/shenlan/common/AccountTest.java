/*
 * Checks the account side of myHuaweiSdk through its launch: sign-in, the current player, play
 * events, trial play, the float window, the update check and init. Each test sets static answer
 * fields on the HMS client classes and calls start or an sdk method, then lets the main looper
 * run. It then reads the sdk's fields, the latest alert dialog, the recorded events or whether the
 * activity is finishing.
 */
package org.cocos2dx.myHuaweiSdkMgr.shenlan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends AppStarter {
    /**
     * An ApiException whose Status carries the given code and no resolution intent.
     */
    private static ApiException failure(int statusCode) {
        return new ApiException(new Status(statusCode, null));
    }

    /**
     * Returns RESULT_OK to the sign-in screen, with the sign-in JSON under the
     * HUAWEIID_SIGNIN_RESULT extra only when json is not null. It then idles so the work the
     * result posts can run.
     */
    private void signInResult(Intent screen, String json) {
        Intent data = new Intent();
        if (json != null) {
            data.putExtra("HUAWEIID_SIGNIN_RESULT", json);
        }
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Clicks a button of the newest alert dialog, then idles so the click's effects run.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void signInScreenGivesThePlayerOrTheLoginDialog() throws Exception {
        // With silent sign-in failing with 2002, the launch is expected to open the sign-in screen
        // under request code 3000.
        HuaweiIdAuthService.silentSignInError = failure(2002);
        start();
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3000, screen.requestCode);
        // A result with no sign-in JSON is expected to show no dialog.
        signInResult(screen.intent, null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Status 0 with a display name sets playerId to player- followed by that name.
        signInResult(screen.intent, "{\"statusCode\":0,\"displayName\":\"李雷\"}");
        assertEquals("player-李雷", field("playerId"));

        // Status 2012 raises a dialog. With silent sign-in now answering, its positive button
        // makes playerId player-玩家, and on a second 2012 its negative button finishes the
        // activity.
        signInResult(screen.intent, "{\"statusCode\":2012}");
        HuaweiIdAuthService.silentSignInError = null;
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("player-玩家", field("playerId"));
        signInResult(screen.intent, "{\"statusCode\":2012}");
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerFailureOtherThan7013ShowsTheMinorDialog() throws Exception {
        start();
        // Code 7013 is expected to raise no dialog. Code 7002 brings up the dialog whose custom
        // title is checked, and its positive button finishes the activity.
        PlayersClientImpl.currentPlayerError = failure(7013);
        sdk.getCurrentPlayer();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        PlayersClientImpl.currentPlayerError = failure(7002);
        sdk.getCurrentPlayer();
        idle();
        AlertDialog minor = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未成年提示", ((TextView) shadowOf(minor).getCustomTitleView()).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fifteenMinutesInTheExtraInfoCheckFinishesOnlyANonAdult() throws Exception {
        start();
        // Fifteen minutes of main-looper time fire the timed check: an adult player keeps the
        // activity, and a player marked not adult finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.MINUTES);
        assertFalse(activity.isFinishing());
        PlayersClientImpl.adult = false;
        start();
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.MINUTES);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playEventsCarryTheSessionIdFromTheAnswer() throws Exception {
        // With a transactionId in the answer, GAMEBEGIN is recorded at start and GAMEEND reuses
        // that id. With an empty answer, gameEnd records nothing, so only GAMEBEGIN remains.
        PlayersClientImpl.eventAnswer = "{\"transactionId\":\"session-1\"}";
        start();
        sdk.gameEnd();
        assertTrue(PlayersClientImpl.events.get(0).startsWith("GAMEBEGIN player-玩家 "));
        assertEquals("GAMEEND player-玩家 session-1", PlayersClientImpl.events.get(1));

        PlayersClientImpl.eventAnswer = "{}";
        PlayersClientImpl.events.clear();
        start();
        sdk.gameEnd();
        assertEquals(1, PlayersClientImpl.events.size());
    }

    @Test
    public void trialTimeoutOrAFailedRealNameCheckFinishes() throws Exception {
        start();
        // TestPlay leaves its trial process in a static field, so the test fires its callbacks
        // directly. A passed real-name check keeps the activity, while a failed check or a trial
        // timeout finishes it.
        sdk.TestPlay();
        PlayersClientImpl.trialProcess.onCheckRealNameResult(true);
        assertFalse(activity.isFinishing());
        PlayersClientImpl.trialProcess.onCheckRealNameResult(false);
        assertTrue(activity.isFinishing());
        start();
        sdk.TestPlay();
        PlayersClientImpl.trialProcess.onTrialTimeout();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatWindowHidesAndShows() throws Exception {
        start();
        sdk.hideFloatWindowNewWay(activity);
        assertFalse(BuoyClient.floatWindowShown);
        sdk.showFloatWindowNewWay(activity);
        assertTrue(BuoyClient.floatWindowShown);
    }

    @Test
    public void updateDialogShowsOnlyForAnUpdate() throws Exception {
        start();
        // With no update info there is no dialog; once an ApkUpgradeInfo is set, a fresh start
        // shows one.
        assertNull(AppUpdateClient.shownDialog);
        AppUpdateClient.update = new ApkUpgradeInfo();
        start();
        assertNotNull(AppUpdateClient.shownDialog);
    }

    @Test
    public void initRejectedFinishesAndBusyRetries() throws Exception {
        // An init failure with 7401 during start is expected to finish the activity.
        JosAppsClient.initError = failure(7401);
        start();
        assertTrue(activity.isFinishing());

        start();
        JosAppsClient.initError = failure(907135003);
        sdk.huaweiinit();
        // Log counts build up over the whole test, so the count is taken before and compared
        // after. One queued main-looper task is expected to add one more of this log line. The
        // error is then cleared and idle runs whatever is left.
        int inits = logged("初始化成功");
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(inits + 1, logged("初始化成功"));
        JosAppsClient.initError = null;
        idle();
    }
}
