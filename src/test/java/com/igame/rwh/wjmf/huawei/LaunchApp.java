/*
 * Launches the app under Robolectric the way a device launcher does. It looks up the package's
 * launcher intent, loads the activity class it names and runs it through setup. The main looper
 * then runs for launch.seconds seconds, 5 by default, before the activity is paused, stopped and
 * destroyed. ShadowLog.stream sends the app's log lines to standard output so the run can be
 * watched.
 */
package com.igame.rwh.wjmf.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app on Robolectric, the Android host here: mvn -q test -Dtest=LaunchApp. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> app = Robolectric.buildActivity(activity, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Long.getLong("launch.seconds", 5), TimeUnit.SECONDS);
        app.pause().stop().destroy();
    }
}
