/*
 * Robolectric tests of the settings screen reached from home's drawer. They check that a switch
 * writes the preference key the app reads, that close finishes the screen, and that the
 * trusted-apps list shows every trusted package and can untrust one. They also check that the
 * switches stop the automatic scan of new installs and remove the shortcut notification. Setup
 * reuses ScanActivityTest.resetDatabases and stores "is_wellcome" before home is built.
 * settingsFromDrawer returns the intent home starts, and each test builds the settings screen from
 * that intent.
 */
package com.rendatra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.ListView;

import com.rendatra.R;
import com.rendatra.service.AutoProtectService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPrefs;
import unnamed.PackageDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ScanActivityTest.resetDatabases();
        // commit writes the value synchronously, so it is stored before home is set up.
        AppPrefs.getPrefs(context).edit().putBoolean("is_wellcome", true).commit();
    }

    private Intent settingsFromDrawer() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.drawer_settings).performClick();
        // Idling lets work posted by the drawer click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void switchesStoreTheKeysTheAppReadsAndCloseLeaves() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsFromDrawer()).setup().get();
        SwitchPreference scanNewApps = (SwitchPreference) settings.findPreference("pref_key_notification_scan_virus");
        // The switch starts on, which is its default.
        assertTrue(scanNewApps.isChecked());
        scanNewApps.setChecked(false);
        // The fallback given is true, so only a false value actually written under this key passes
        // the check.
        assertFalse(AppPrefs.getPrefs(context).getBoolean("pref_key_notification_scan_virus", true));
        settings.findViewById(R.id.settings_close).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void trustedAppsListWhatWasTrustedAndUntrustRemovesTheTrust() {
        // Two installed packages, both marked trusted: one with a threat name and one with an
        // empty name.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.trusted";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        PackageDatabaseHelper.getInstance(context).updatePackageTrust("com.example.trusted", 1, "Trojan.Test");
        info = new PackageInfo();
        info.packageName = "com.example.safe";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        PackageDatabaseHelper.getInstance(context).updatePackageTrust("com.example.safe", 1, "");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsFromDrawer()).setup().get();
        // Calls the click listener directly instead of clicking a preference row.
        settings.findPreference("pref_key_trust_list").getOnPreferenceClickListener().onPreferenceClick(settings.findPreference("pref_key_trust_list"));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ListAppTrustActivity list = Robolectric.buildActivity(ListAppTrustActivity.class, intent).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listInstalled);
        // Both trusted packages are listed, so the empty text stays invisible.
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.txt_empty).getVisibility());
        // A row that showed the safe app, reused for the threat, shows the threat's name.
        View reused = listView.getAdapter().getView(0, listView.getAdapter().getView(1, null, listView), listView);
        // The result layout is made visible again on a reused row, not just left as it was.
        assertEquals(View.VISIBLE, reused.findViewById(R.id.rslt_layot).getVisibility());

        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        // In this list, Trust acts as untrust at once, with no confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionTrust).performClick();
        assertFalse(PackageDatabaseHelper.getInstance(context).isTrusted("com.example.trusted"));
    }

    @Test
    public void switchesTurnOffTheAutoScanOfInstallsAndTheShortcutNotification() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsFromDrawer()).setup().get();
        // Starting the service posts the shortcut notification with id 888.
        Robolectric.buildService(AutoProtectService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(888));

        ((SwitchPreference) settings.findPreference("pref_key_notification_scan_virus")).setChecked(false);
        // The new package is installed before the broadcast, so a scan would have something to
        // find.
        ScanActivityTest.install(context, "com.example.fresh", "fresh app");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        shadowOf(Looper.getMainLooper()).idle();
        // With the switch off, the broadcast starts no screen from the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SwitchPreference menu = (SwitchPreference) settings.findPreference("pref_key_notification_menu");
        // setChecked does not call the change listener, so the listener is called by hand and the
        // value is then stored as well.
        menu.getOnPreferenceChangeListener().onPreferenceChange(menu, false);
        menu.setChecked(false);
        // The listener starts the service again, and running that exact intent removes
        // notification 888.
        Intent service = shadowOf(settings).getNextStartedService();
        Robolectric.buildService(AutoProtectService.class, service).create().startCommand(0, 2);
        assertNull(shadowOf(notifications).getNotification(888));
    }
}
