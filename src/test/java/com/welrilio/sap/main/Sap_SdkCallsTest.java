/*
 * Calls the library's public entry points and services and checks what they leave behind: stored
 * values read through Sap_Func, services started or stopped, alarms, the notification bar,
 * Bluetooth scan callbacks and a task callback. All of them use the application from
 * RuntimeEnvironment, and Robolectric's shadow of that application records the intents sent. Each
 * test starts with the browser test's reset. Work that finishes on other threads is waited for by
 * polling, up to 100 times at 20 ms each.
 */
package com.welrilio.sap.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.api.CapplicationAPI;
import com.welrilio.sap.api.MBeaconsAPI;
import com.welrilio.sap.browser.Sap_MainActivityTest;
import com.welrilio.sap.browser.Sap_SettingsActivity;
import com.welrilio.sap.cApp.CAppService;
import com.welrilio.sap.service.BaseRequestService;
import com.welrilio.sap.service.HuvleNotiBarService;
import com.welrilio.sap.task.DeviceInfoTask;
import com.welrilio.sap.task.ResultCallback;
import com.welrilio.sap.utils.Sap_Func;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CryptoUtil;

@RunWith(RobolectricTestRunner.class)
public class Sap_SdkCallsTest {
    private Application app;

    @Before
    public void setUp() {
        new Sap_MainActivityTest().resetBrowser();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes each started-service intent from the shadow's queue until none remain and returns
     * their class names in order. Because the queue ends up empty, a later call sees only the
     * services started after this one.
     */
    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void initSapStartappStoresItsSettingsAndStartsTheServicesAndTheAlarm() {
        Sap_act_main.initSapStartapp(app, "host-key", true, true);
        // The key is stored encrypted, and this comparison holds only if CryptoUtil.encrypt gives
        // the same output for the same input on each call.
        assertEquals(CryptoUtil.encrypt("host-key"), Sap_Func.getvalue(app, "sAgkey"));
        assertTrue(Sap_Func.getvalueB(app, "URLSEARCH_DISPLAY"));
        assertTrue(Sap_Func.isNotiBarState(app));
        // The host's own package is recorded as the last acting package and added to the list of
        // packages for notification actions.
        assertEquals(app.getPackageName(), Sap_Func.getBaseUserPropertyFile(app).getmLastActionPkgName());
        assertTrue(Sap_Func.getNotiActionPkgListFile(app).getNotiActionPkgList().contains(app.getPackageName()));
        List<String> services = startedServices();
        assertTrue(services.contains(CAppService.class.getName()));
        assertTrue(services.contains(BaseRequestService.class.getName()));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The first call with true flags leaves at least one alarm scheduled.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // A second call with a null key and false flags turns the notification bar off and stops
        // its service.
        Sap_act_main.initSapStartapp(app, null, false, false);
        assertFalse(Sap_Func.isNotiBarState(app));
        assertEquals(HuvleNotiBarService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void notificationBarIconsReachTheirAppsOrTheNotFoundPopup() {
        Sap_Func.setNotiBarState(app, true);
        Sap_Func.notiUpdate(app);
        // Runs the service from the intent that notiUpdate started. If nothing was started, the
        // intent is null and the test fails here.
        Robolectric.buildService(HuvleNotiBarService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Notification bar = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(HuvleNotiBarService.NOTI_BAR_ID);
        assertNotNull(bar);

        // Inflates the notification's remote layout into a plain FrameLayout so that its call icon
        // can be clicked like a normal view.
        bar.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.noti_bar_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The icon click goes through Sap_act_middle, which then starts the dialer below.
        Intent middle = shadowOf(app).getNextStartedActivity();
        Sap_act_middle call = Robolectric.buildActivity(Sap_act_middle.class, middle).create().get();
        assertEquals(Intent.ACTION_DIAL, shadowOf(call).getNextStartedActivity().getAction());

        Intent calculator = new Intent(app, Sap_act_middle.class)
                .putExtra(Sap_act_middle_controller.EXTRA_START_NUMBER, Sap_act_middle_controller.NT_002);
        // No calculator app is installed under Robolectric, so the middle activity shows its
        // not-found popup with this text.
        Sap_act_middle missing = Robolectric.buildActivity(Sap_act_middle.class, calculator).create().get();
        assertEquals("Calculator app not found", ((TextView) missing.findViewById(R.id.sap_common_dialog_txt)).getText().toString());

        Intent setting = new Intent(app, Sap_act_middle.class).putExtra(Sap_act_middle_controller.EXTRA_START_NUMBER, Sap_act_middle.KEY_SETTING);
        Sap_act_middle settings = Robolectric.buildActivity(Sap_act_middle.class, setting).create().get();
        assertEquals(Sap_SettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appInfoCheckStartsItsServiceAndSyncRecordsItsRun() throws Exception {
        CapplicationAPI.checkCleanAppInfo(app);
        assertEquals(CAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Sends the advanced sync type, the same extra that the settings screen puts on its sync
        // request.
        Intent sync = new Intent(app, BaseRequestService.class).putExtra(BaseRequestService.EXTRA_SYNC_TYPE, BaseRequestService.TYPE_ADVANCED);
        Robolectric.buildService(BaseRequestService.class, sync).create().startCommand(0, 1);
        // Polls for about 2 s at most and runs main-looper work between sleeps, because the sync
        // finishes on another thread. Calling isEmpty means that getvalue must return a non-null
        // empty string while the key is unset.
        for (int i = 0; i < 100 && Sap_Func.getvalue(app, "SYNC_TIME_2").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(Sap_Func.getvalue(app, "SYNC_TIME_2").isEmpty());
    }

    @Test
    public void beaconApiSwitchesBluetoothOnAndScans() {
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH);
        assertTrue(MBeaconsAPI.hasBluetoothPermissionInMenifest(app));
        // Bluetooth starts off under Robolectric, so this shows that setBluetooth is what enables
        // it.
        assertFalse(MBeaconsAPI.isBluetoothEnable(app));
        MBeaconsAPI.setBluetooth(app);
        assertTrue(MBeaconsAPI.isBluetoothEnable(app));
        // An empty callback is enough, because only its registration with the adapter is checked.
        BluetoothAdapter.LeScanCallback callback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) { }
        };
        MBeaconsAPI.startReceiveBeaconSignalForKK(app, callback);
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().contains(callback));
        MBeaconsAPI.stopReceiveBeaconSignalForKK(app, callback);
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().contains(callback));
    }

    @Test
    public void deviceInfoTaskHandsTheDeviceIdToItsListenerOffTheMainThread() throws Exception {
        // A one-element array gives the anonymous listener a slot it can write to, since it can
        // only capture effectively final locals.
        final String[] answer = new String[1];
        DeviceInfoTask task = new DeviceInfoTask(app);
        task.setListener(new ResultCallback() {
            @Override
            public void onResult(String result) { answer[0] = result; }
        });
        task.execute();
        // The loop sleeps without running main-looper work, so it sees only a result that the
        // listener receives without needing queued main-thread tasks.
        for (int i = 0; i < 100 && answer[0] == null; i++) Thread.sleep(20);
        // The expected id is ANDROID_ID as Settings.Secure reports it in this environment.
        assertEquals(android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID), answer[0]);
    }
}
