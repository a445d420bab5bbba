/*
 * Drives the background protection service through Robolectric. Home starts the service, and the
 * tests then send package broadcasts or click the inflated views of its notifications. They check
 * the package database, the next started activity and the notifications posted under ids 888 and
 * 0. Each test starts from the state setUp builds: reset databases, the is_wellcome flag set and
 * no active network. The main looper is idled after each broadcast or click so the work they post
 * has run before the asserts. Static state such as AutoScanActivity.pendingPackage,
 * FlashLight.torchOn and the default Locale is read or set directly.
 */
package com.rendatra.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.receiver.AlarmReceiver;
import com.rendatra.receiver.FlashLight;
import com.rendatra.ui.activity.AutoScanActivity;
import com.rendatra.ui.activity.CleanActivity;
import com.rendatra.ui.activity.MainActivity;
import com.rendatra.ui.activity.ScanActivity;
import com.rendatra.ui.activity.ScanActivityTest;
import com.rendatra.ui.activity.SpeedActivity;
import com.welrilio.sap.browser.Sap_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import unnamed.AppPrefs;
import unnamed.NotificationResult;
import unnamed.PackageDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class AutoProtectServiceTest {
    private Context context;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ScanActivityTest.resetDatabases();
        // The flag is set before home is built, as MainActivityTest's home helper also does; its
        // first-run test shows that home without it starts the welcome screen. commit writes the
        // flag at once, so the activity built next reads it.
        AppPrefs.getPrefs(context).edit().putBoolean("is_wellcome", true).commit();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no active network, the service and push tests run as if the device were offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Home starts the service, as the app's start does; the service then runs its start command. */
    private void startFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(AutoProtectService.class.getName(), service.getComponent().getClassName());
        // Robolectric records a started service but does not run it, so the service is built from
        // the recorded intent. create must come before startCommand(0, 1), which passes flags 0
        // and start id 1.
        Robolectric.buildService(AutoProtectService.class, service).create().startCommand(0, 1);
    }

    private Intent clickInNotification(Notification notification, int id) {
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so its buttons
        // become real views that can be clicked.
        View view = notification.contentView.apply(context, new FrameLayout(context));
        view.findViewById(id).performClick();
        // Idling lets work posted by the click run first. getNextStartedActivity then takes the
        // intent it returns off the application's queue, so repeated calls each see a later start.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startPostsTheShortcutNotificationWhoseButtonsOpenTheirScreens() {
        startFromHome();
        // 888 is the id of the shortcut notification; the flashlight test checks the same id after
        // the alarm.
        Notification menu = shadowOf(notifications).getNotification(888);
        assertNotNull(menu);
        assertEquals(ScanActivity.class.getName(), clickInNotification(menu, R.id.icScan).getComponent().getClassName());
        assertEquals(Sap_MainActivity.class.getName(), clickInNotification(menu, R.id.icBrowser).getComponent().getClassName());
        assertEquals(SpeedActivity.class.getName(), clickInNotification(menu, R.id.icSpeed).getComponent().getClassName());
        assertEquals(CleanActivity.class.getName(), clickInNotification(menu, R.id.icClean).getComponent().getClassName());
        // The flash button starts no activity but sends a broadcast, so the last recorded
        // broadcast must name FlashLight.
        menu.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.icFlash).performClick();
        assertEquals(FlashLight.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1).getComponent().getClassName());
    }

    @Test
    public void freshInstallOpensTheAutoScanAndAnUpdatePostsTheScanReminder() throws Exception {
        startFromHome();
        // The package is put in place through ScanActivityTest's helper before the broadcast names
        // it.
        ScanActivityTest.install(context, "com.example.fresh", "fresh app");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PackageDatabaseHelper.getInstance(context).containsPackage("com.example.fresh"));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first ADDED broadcast leaves a database row and starts the auto scan screen. The
        // package name is left in the static pendingPackage for that screen.
        assertEquals(AutoScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("com.example.fresh", AutoScanActivity.pendingPackage);

        // Giving the package a nonzero lastUpdateTime makes the second ADDED broadcast for it
        // count as an update. No screen opens, and a reminder is posted under id 0 whose content
        // intent opens ScanActivity on channel my_channel_01.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.example.fresh").lastUpdateTime = 5000;
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Notification reminder = shadowOf(notifications).getNotification(0);
        assertEquals(ScanActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("my_channel_01", reminder.getChannelId());
    }

    @Test
    public void removalDropsTheRowAndPostsTheJunkReminder() throws Exception {
        startFromHome();
        ScanActivityTest.install(context, "com.example.gone", "gone app");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        // The package leaves the shadow package manager before the REMOVED broadcast, in that
        // order.
        shadowOf(context.getPackageManager()).deletePackage("com.example.gone");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        // Removal deletes the row and posts a reminder under the same id 0 as the update case,
        // this time pointing at CleanActivity.
        assertFalse(PackageDatabaseHelper.getInstance(context).containsPackage("com.example.gone"));
        Notification reminder = shadowOf(notifications).getNotification(0);
        assertEquals(CleanActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("my_channel_01", reminder.getChannelId());
    }

    @Test
    public void autoScanShowsTheThreatAndItsUninstallButtonAsksTheSystemToDelete() throws Exception {
        ScanActivityTest.plantVirus(context, ScanActivityTest.install(context, "com.example.bad", "bad app"), "Trojan.Test");
        // pendingPackage is set before setup, because this screen is built without the install
        // broadcast that would otherwise set it.
        AutoScanActivity.pendingPackage = "com.example.bad";
        ActivityController<AutoScanActivity> controller = Robolectric.buildActivity(AutoScanActivity.class).setup();
        AutoScanActivity screen = controller.get();
        // Each round gives other threads 100 ms of real time and moves the looper 100 ms. It stops
        // once the result layout shows, after at most 60 rounds (about 6 seconds).
        for (int i = 0; i < 60 && screen.resultLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Virus: Trojan.Test", ((TextView) screen.findViewById(R.id.status_text)).getText().toString());
        // The action button asks the system to delete the package: the started intent is
        // ACTION_DELETE with data package:com.example.bad.
        screen.actionButton.performClick();
        Intent delete = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.bad", delete.getDataString());
    }

    @Test
    public void flashlightTogglesTheTorchAndTheAlarmRepostsTheNotification() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Setting up home schedules an alarm; its PendingIntent's saved intent must target
        // AlarmReceiver. Delivering that intent by hand then reposts notification 888.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        new AlarmReceiver().onReceive(context, alarm);
        assertNotNull(shadowOf(notifications).getNotification(888));

        // Each FlashLight broadcast flips the static torchOn, so two deliveries turn the torch on
        // and then back off.
        new FlashLight().onReceive(context, new Intent(context, FlashLight.class));
        assertTrue(FlashLight.torchOn);
        new FlashLight().onReceive(context, new Intent(context, FlashLight.class));
        assertFalse(FlashLight.torchOn);
    }

    @Test
    public void pushFilterDropsPlayLinksOfInstalledAppsAndPushesUnderUsEnglish() throws Exception {
        // Under vi-VN, onNotificationProcessing returns true for a Play link to this installed
        // package and false for one to an uninstalled package. Under US English it returns true
        // even for the uninstalled link; by the test's name, true means the push is dropped.
        HandleOneSignalService push = Robolectric.buildService(HandleOneSignalService.class).create().get();
        NotificationResult result = new NotificationResult();
        // The default Locale is JVM-wide, so the one found here is restored in finally, even when
        // an assert fails, to keep it out of later tests.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("vi", "VN"));
            result.payload.launchUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            assertTrue(push.onNotificationProcessing(result));
            result.payload.launchUrl = "https://play.google.com/store/apps/details?id=com.example.notinstalled";
            assertFalse(push.onNotificationProcessing(result));
            Locale.setDefault(Locale.US);
            assertTrue(push.onNotificationProcessing(result));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
