/*
 * Robolectric tests of the speed boost screen. With usage access allowed, it lists the apps used
 * today, counts up to 100% and shows the done layout. Without usage access, it opens the
 * usage-access settings with the guide on top and still reaches the done layout with no apps.
 * usedToday makes a package installed, launchable and present in daily usage stats, and
 * allowUsageAccess sets this app's usage-stats app-op. runUntilDone steps the main looper one task
 * at a time.
 */
package com.rendatra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.rendatra.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpeedActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /** An app the user opened today: launchable, with usage stats. */
    private void usedToday(String packageName) throws Exception {
        // The file content is the package name, so each fake app's file differs.
        ScanActivityTest.install(context, packageName, packageName);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        // The launcher entry is registered for the main-launcher intent limited to this one
        // package.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
        long now = System.currentTimeMillis();
        // The daily stats span from an hour before now to an hour after.
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 3600000).setLastTimeStamp(now + 3600000).build());
    }

    private void allowUsageAccess(int mode) {
        // The mode is set for this process's uid and this app's package, which is the pair a
        // self-check of usage access uses.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName(), mode);
    }

    /** Runs the screen task by task: the snowfall and smoke never let the looper go idle. */
    private void runUntilDone(ActivityController<SpeedActivity> controller) throws Exception {
        // Gives up after 60 seconds of real time if the done layout never appears.
        long deadline = System.currentTimeMillis() + 60000;
        while (controller.get().findViewById(R.id.layout_speed_done).getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < deadline) {
            // Runs one task per pass, because the snowfall and smoke keep posting work and the
            // looper never goes idle.
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
    }

    @Test
    public void boostListsTodaysAppsCountsToHundredAndEndsOnTheDoneScreen() throws Exception {
        usedToday("com.example.maps");
        usedToday("com.example.chat");
        allowUsageAccess(AppOpsManager.MODE_ALLOWED);
        ActivityController<SpeedActivity> controller = Robolectric.buildActivity(SpeedActivity.class).setup().visible();
        // Both apps from usedToday are counted right after setup.
        assertEquals(2, controller.get().totalApps);
        runUntilDone(controller);
        SpeedActivity speed = controller.get();
        assertEquals(2, speed.runningApps.size());
        // The counter ends at exactly "100%" when the done layout shows.
        assertEquals("100%", ((TextView) speed.findViewById(R.id.percent)).getText().toString());
        assertEquals(View.VISIBLE, speed.findViewById(R.id.layout_speed_done).getVisibility());
        speed.findViewById(R.id.imgBack).performClick();
        assertTrue(speed.isFinishing());
    }

    @Test
    public void withoutUsageAccessItOpensTheSettingsWithTheGuideOverThemAndEndsWithNothingCounted() throws Exception {
        // MODE_IGNORED denies usage access.
        allowUsageAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<SpeedActivity> controller = Robolectric.buildActivity(SpeedActivity.class).setup().visible();
        assertEquals(0, controller.get().totalApps);
        runUntilDone(controller);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.layout_speed_done).getVisibility());
        // The guide starts last, so it is the newest and shows over the settings.
        assertEquals(GuideActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // The settings screen was started before the guide, so it comes out second.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        // Run again within five minutes: no intro, straight to the result.
        SpeedActivity again = Robolectric.buildActivity(SpeedActivity.class).create().get();
        assertEquals("100%", ((TextView) again.findViewById(R.id.percent)).getText().toString());
    }
}
