/*
 * Tests the tools opened from home's More screen: the APK file scan, the permission monitor and
 * the wifi check. openTool goes from home to More to the tapped row and returns the intent that
 * row started, or null when none was. The scanning screens are polled with real sleeps and looper
 * idles until they start their result screen. pauseFrames is called only after openTool, so home
 * and the tools list are set up with frames running. setUp resets the databases and sets
 * is_wellcome as in the other screen tests.
 */
package com.rendatra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.activity.result.ScanFileResultActivity;
import com.rendatra.ui.activity.result.ScanWifiResultActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppInfo;
import unnamed.AppPrefs;
import unnamed.AppScanner;
import unnamed.CryptoUtil;
import unnamed.FontDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ScanActivityTest.resetDatabases();
        AppPrefs.getPrefs(context).edit().putBoolean("is_wellcome", true).commit();
    }

    /** The scanning screens' rings turn without end: frames run only as the clock is moved on. */
    private static void pauseFrames() {
        // setPaused is a static Robolectric setting, so it affects every screen built after the
        // call.
        ShadowChoreographer.setPaused(true);
    }

    /** Home's More button opens the tools; a tool's row opens its screen. */
    private Intent openTool(int row) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.home_more).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        MoreActivity tools = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        tools.findViewById(row).performClick();
        // Returns null when the row starts nothing, as in the disconnected wifi test.
        return shadowOf(tools).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text for real, so long paths wrap as on a phone
    public void apkFileScanListsThePlantedThreatAndDeletesIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File storage = Environment.getExternalStorageDirectory();
        File bad = new File(storage, "Download/bad.apk");
        bad.getParentFile().mkdirs();
        // The packed resources are an APK without code, which the package manager can read.
        Files.copy(new File("target/resources.ap_").toPath(), bad.toPath());
        // A second copy under a long nested path has the same hash, so two results are expected,
        // and its long path must wrap to fit the list.
        File second = new File(storage, "Download/Shared with me/Installers from the old phone/bad-copy.apk");
        second.getParentFile().mkdirs();
        Files.copy(bad.toPath(), second.toPath());
        // A non-APK file that the scan must pass over; the result count stays at 2.
        new File(storage, "notes.txt").createNewFile();
        ContentValues row = new ContentValues();
        // The virus row stores the encrypted lowercase SHA-256 hex of the file and the encrypted
        // name. A match therefore needs the scanner's hash and CryptoUtil.encrypt to give these
        // same values.
        row.put("sha256", CryptoUtil.encrypt(AppScanner.hashFile(bad.getPath(), "SHA-256").toLowerCase()));
        row.put("virus_name", CryptoUtil.encrypt("Trojan.File"));
        FontDatabaseHelper.getInstance(context).getWritableDatabase().insert("virus", null, row);

        Intent intent = openTool(R.id.more_scan_file);
        pauseFrames();
        ScanFileActivity scan = Robolectric.buildActivity(ScanFileActivity.class, intent).setup().get();
        Intent result = null;
        // Up to 100 rounds of 50 ms real sleep and a looper idle, until the scan starts its result
        // screen.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(scan).getNextStartedActivity();
        }
        assertEquals(ScanFileResultActivity.class.getName(), result.getComponent().getClassName());
        // results is a static list on ScanFileResultActivity. Both copies match, and the first
        // entry carries the name Trojan.File.
        assertEquals(2, ScanFileResultActivity.results.size());
        assertEquals("Trojan.File", ScanFileResultActivity.results.get(0).threatName);

        ScanFileResultActivity screen = Robolectric.buildActivity(ScanFileResultActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((TextView) screen.findViewById(R.id.textTitle)).getText().toString().contains("2"));
        // Every found threat shows in full.
        ListView list = (ListView) screen.findViewById(R.id.filescanresultlist);
        // A child count of 2, with the second row's bottom within the list's height, means both
        // rows are laid out on screen.
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
        // The path is read before removal, since removing drops the entry from results.
        File removed = new File(ScanFileResultActivity.results.get(0).apkPath);
        // Remove asks for confirmation. The positive button deletes the file, and after 1 s of
        // looper time results has one entry.
        list.getChildAt(0).findViewById(R.id.txt_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(removed.exists());
        assertEquals(1, ScanFileResultActivity.results.size());

        // A result screen restored after its process ended has no scan behind it: it lists nothing.
        ScanFileResultActivity.results = null;
        screen = Robolectric.buildActivity(ScanFileResultActivity.class, result).setup().get();
        assertEquals(0, ((ListView) screen.findViewById(R.id.filescanresultlist)).getAdapter().getCount());
    }

    @Test
    public void permissionMonitorListsTheAppsOfEachGroup() throws Exception {
        // This app and the texter package both carry ScanActivityTest.SIGNED signatures.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = ScanActivityTest.SIGNED;
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.texter";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // With READ_SMS only, texter belongs in the SMS group and the location group stays empty.
        info.requestedPermissions = new String[] {Manifest.permission.READ_SMS};
        info.signatures = ScanActivityTest.SIGNED;
        shadowOf(context.getPackageManager()).installPackage(info);

        MonitorActivity monitor = Robolectric.buildActivity(MonitorActivity.class, openTool(R.id.more_monitor)).setup().get();
        ListView sms = (ListView) monitor.findViewById(R.id.monitor_sms).findViewById(R.id.monitor_list);
        ListView location = (ListView) monitor.findViewById(R.id.monitor_location).findViewById(R.id.monitor_list);
        // Waits up to 100 rounds of 20 ms until both lists have adapters, since the monitor fills
        // them after the screen is set up.
        for (int i = 0; i < 100 && (sms.getAdapter() == null || location.getAdapter() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, sms.getAdapter().getCount());
        assertEquals("com.example.texter", ((AppInfo) sms.getAdapter().getItem(0)).packageName);
        assertEquals(0, location.getAdapter().getCount());
    }

    @Test
    public void wifiCheckNeedsAConnectedWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected wifi network means the wifi row starts nothing and shows the enable_wifi
        // toast.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(null, openTool(R.id.more_wifi));
        assertEquals(context.getString(R.string.enable_wifi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiCheckShowsTheNetworkAndItsSecurity() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = WifiInfo.class.getDeclaredConstructor().newInstance();
        // The platform hands the name back in quotes.
        shadowOf(info).setSSID("Home");
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult scanResult = new ScanResult();
        scanResult.SSID = "Home";
        // The scan result gives Home WPA2-PSK-CCMP capabilities; with the 72 link speed set above,
        // the result screen has a name, a speed and a security status to show.
        scanResult.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(scanResult));

        Intent intent = openTool(R.id.more_wifi);
        pauseFrames();
        ScanWifiActivity check = Robolectric.buildActivity(ScanWifiActivity.class, intent).setup().get();
        Intent result = null;
        // Up to 150 rounds of 50 ms real sleep and a looper idle, until the check starts its
        // result screen.
        for (int i = 0; i < 150 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(check).getNextStartedActivity();
        }
        ScanWifiResultActivity screen = Robolectric.buildActivity(ScanWifiResultActivity.class, result).setup().get();
        // The screen must show the name without quotes, the speed as 72Mbps and the
        // description_public_wifi status.
        assertEquals("Home", ((TextView) screen.findViewById(R.id.ssid_view)).getText().toString());
        assertEquals("72Mbps", ((TextView) screen.findViewById(R.id.speed_view)).getText().toString());
        assertEquals(context.getString(R.string.description_public_wifi), ((TextView) screen.findViewById(R.id.status_text)).getText().toString());
    }
}
