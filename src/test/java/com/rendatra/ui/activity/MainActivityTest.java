/*
 * Tests the home screen with Robolectric: the installed-app count and its refresh, the crash
 * handler, the tap animation, the drawer, the exit dialog on back, the first-run flow and the
 * looping home animation. install puts a package with the given ApplicationInfo flags into the
 * shadow package manager. home sets is_wellcome before building the activity so the first-run
 * screens are skipped, while the first-run test builds home without it. Started activities are
 * read from each activity's shadow, which removes the intent it returns.
 */
package com.rendatra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.rendatra.R;
import com.rendatra.ui.activity.enable.EnableAutoActivity;
import com.rendatra.ui.activity.enable.EnableNotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static MainActivity home() {
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("is_wellcome", true).commit();
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void homeCountsTheAppsAFullScanWalksAndRefreshCountsAgain() {
        int before = RuntimeEnvironment.getApplication().getPackageManager().getInstalledApplications(0).size();
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        MainActivity activity = home();
        int counted = MainActivity.getTotalCount(activity);
        // Of the three installs only the flagless one counts, so home's total is before + 1; the
        // system and updated-system apps are left out. The label must be home_app_count formatted
        // with that number.
        assertEquals(before + 1, counted);
        TextView countView = (TextView) activity.findViewById(R.id.home_app_count);
        assertEquals(activity.getString(R.string.home_app_count, counted), countView.getText().toString());

        // A new flagless app plus a tap on refresh must raise the total by one, so refresh
        // recounts rather than keeping the old number.
        install("com.example.another", 0);
        activity.findViewById(R.id.home_refresh).performClick();
        assertEquals(counted + 1, MainActivity.getTotalCount(activity));
    }

    @Test
    public void homeStartsTheCrashHandlerAndAnimatesTheTappedButton() {
        // The JVM-wide default handler is saved, replaced by one that records what reaches it, and
        // restored in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> ended = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> ended.add(error));
        MainActivity activity;
        try {
            // home runs twice. After that the default handler must be a CrashHandler, and a crash
            // handed to it must reach the recording handler exactly once.
            home();
            activity = home();
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
            // After its report the crash goes on to the handler that ends the app, once.
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Collections.singletonList(crash), ended);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        TextView status = (TextView) activity.findViewById(R.id.home_status);
        // Any animation left from setup is cleared first, so a non-null animation after the click
        // comes from the tap.
        status.clearAnimation();
        status.performClick();
        assertNotNull(status.getAnimation());
    }

    @Test
    public void drawerOpensAndItsItemsOpenScanCleanAndSettings() {
        MainActivity activity = home();
        // The one-element array lets the anonymous listener write the latest drawer state back to
        // the test.
        final int[] state = {DrawerLayout.STATE_IDLE};
        activity.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        activity.findViewById(R.id.home_menu).performClick();
        // STATE_SETTLING right after the menu tap shows the drawer began to open.
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);

        activity.findViewById(R.id.drawer_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());
        // The scan screen must get home's count in the extra total; the default -1 would mean the
        // extra is missing.
        assertEquals(MainActivity.getTotalCount(activity), started.getIntExtra("total", -1));

        activity.findViewById(R.id.drawer_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.drawer_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(activity).getNextStartedActivity();
        // The settings screen is matched by its class name as a string.
        assertEquals("com.rendatra.ui.activity.SettingsActivity", started.getComponent().getClassName());
    }

    @Test
    public void backAsksFirstAndLeavesThroughTheDialogsExitButton() {
        MainActivity activity = home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Cancelling asks again on the next back.
        dialog.findViewById(R.id.exit_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // exit_ok dismisses the dialog and finishes home.
        dialog.findViewById(R.id.exit_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunGoesThroughWelcomeNotifyAndAutoThenNotAgain() {
        // Without is_wellcome in this test's fresh preferences, home sees a first run and starts
        // WellcomeActivity.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent welcome = shadowOf(activity).getNextStartedActivity();
        assertEquals(WellcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WellcomeActivity wellcome = Robolectric.buildActivity(WellcomeActivity.class, welcome).setup().get();
        // Next finishes the welcome screen and starts EnableNotifyActivity; that screen's next
        // button leads to EnableAutoActivity, whose close button finishes it.
        wellcome.findViewById(R.id.wellcome_next_button).performClick();
        assertTrue(wellcome.isFinishing());
        Intent notify = shadowOf(wellcome).getNextStartedActivity();
        assertEquals(EnableNotifyActivity.class.getName(), notify.getComponent().getClassName());

        EnableNotifyActivity enableNotify = Robolectric.buildActivity(EnableNotifyActivity.class, notify).setup().get();
        enableNotify.findViewById(R.id.enable_next_button).performClick();
        Intent auto = shadowOf(enableNotify).getNextStartedActivity();
        assertEquals(EnableAutoActivity.class.getName(), auto.getComponent().getClassName());

        EnableAutoActivity enableAuto = Robolectric.buildActivity(EnableAutoActivity.class, auto).setup().get();
        enableAuto.findViewById(R.id.enable_auto_close_button).performClick();
        assertTrue(enableAuto.isFinishing());

        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        // After the flow, a second home starts no activity, so the first-run screens do not come
        // back.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theHomeAnimationLoopRepeatsUntilTheScreenStops() {
        AppPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean("is_wellcome", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup leaves a task scheduled on the main looper. After stop the next task time is zero,
        // meaning nothing is left, so the loop ends with the screen.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        controller.stop();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
