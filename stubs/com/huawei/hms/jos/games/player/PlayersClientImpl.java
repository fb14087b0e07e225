// Stand-in for the HMS players client, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos.games.player;

import android.os.SystemClock;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.ArrayList;
import java.util.List;

public class PlayersClientImpl {
    /** The failure getCurrentPlayer answers with; null gives the account's player. */
    public static Exception currentPlayerError;
    /** What GAMEBEGIN answers; null echoes the id sent as "transactionId". */
    public static String eventAnswer;
    public static boolean adult = true;
    /** Every play event sent, as "TYPE playerId id". */
    public static final List<String> events = new ArrayList<>();
    /** The trial callback the game registered last. */
    public static GameTrialProcess trialProcess;
    private static long beginTime;
    private final AuthHuaweiId account;

    public PlayersClientImpl(AuthHuaweiId account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        return currentPlayerError == null ? new Task<>(new Player(account), null) : new Task<>(null, currentPlayerError);
    }

    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        events.add(eventType + " " + playerId + " " + eventId);
        if (!"GAMEBEGIN".equals(eventType)) {
            return new Task<>(eventId, null);
        }
        beginTime = SystemClock.elapsedRealtime();
        return new Task<>(eventAnswer != null ? eventAnswer : "{\"transactionId\":\"" + eventId + "\"}", null);
    }

    /** The play time is counted in minutes from the last GAMEBEGIN. */
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId) {
        int minutes = (int) ((SystemClock.elapsedRealtime() - beginTime) / 60000);
        return new Task<>(new PlayerExtraInfo(new Player(account).getPlayerId(), adult, minutes), null);
    }

    public void setGameTrialProcess(GameTrialProcess process) {
        trialProcess = process;
    }
}
