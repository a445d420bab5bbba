/*
 * Robolectric tests drive the scan screen from home to each of its endings: a clean result handed
 * on to the safe screen, a listed threat that can be trusted or uninstalled, an early stop, and an
 * offline flag raised from requested permissions. Before each test, the database singletons are
 * cleared, the device is put offline and this app's own package gets a signature. The install and
 * plantVirus helpers create fake user apps and store a file's hash as an encrypted virus row, so a
 * later scan reports that app. scanFromHome repeats home's Scan click and pumps the main looper
 * until the screen finishes or shows its result. The static helpers are also reused by the sibling
 * settings and speed tests.
 */
package com.rendatra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import com.rendatra.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApkInfo;
import unnamed.AppCleanDatabase;
import unnamed.AppInfo;
import unnamed.AppScanner;
import unnamed.CryptoUtil;
import unnamed.FontDatabaseHelper;
import unnamed.PackageDatabaseHelper;
import unnamed.PackageFolderDatabase;

/**
 * Every test runs on a fixed 360 by 640 dp xhdpi screen with native graphics, so views and
 * animations get real sizes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanActivityTest {
    /** A self-signed certificate: installed apps carry their signer's. */
    static final Signature[] SIGNED = {new Signature(
            "308201383081dea003020102020900d26ec3cd51ed4a49300a06082a8648ce3d040302300f310d300b06035504031304"
            + "746573743020170d3236313231363139303230355a180f32313236313132323139303230355a300f310d300b06035504"
            + "031304746573743059301306072a8648ce3d020106082a8648ce3d0301070342000437ac71c2bda4ed37717fea722ad4"
            + "b0e6cfa41a6a8308105498450eee54bcda6b2f18a18bb23a78f8b65c88731347204c70c185739e600c6770122a7ccc45"
            + "e6a7a321301f301d0603551d0e041604142f5c28963fe83177389961502f0e8eb75f581851300a06082a8648ce3d0403"
            + "020349003046022100e25d5309732ffbb4ae0bfd94c366d60b7da7d61b5d48ef3c4be88429c88eaf38022100fd19f72f"
            + "9fa6d1b02c8db76223b2150ead0481e0174b8311bd42d0adb20cd3aa")};
    /**
     * The Robolectric application for the current test, taken again in each setup.
     */
    private Context context;

    @Before
    public void offline() {
        context = RuntimeEnvironment.getApplication();
        // Runs before any helper's getInstance in the test, so no cached helper from an earlier
        // test is reused.
        resetDatabases();
        // With no active network info the device looks offline to anything that asks the
        // connectivity service.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Installed apps are signed; the host leaves this app's own package without a signature.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = SIGNED;
    }

    /** The database helpers are process-wide singletons; each test has a fresh app and files. */
    public static void resetDatabases() {
        // Clears the cached "instance" field by name on all three helpers; renaming that field in
        // any of them makes this reflection call fail at run time.
        for (Class<?> helper : new Class<?>[] {FontDatabaseHelper.class, AppCleanDatabase.class, PackageDatabaseHelper.class}) {
            ReflectionHelpers.setStaticField(helper, "instance", null);
        }
        // Only these two helpers also have a cached "database" handle cleared;
        // PackageDatabaseHelper gets only its instance reset.
        ReflectionHelpers.setStaticField(FontDatabaseHelper.class, "database", null);
        ReflectionHelpers.setStaticField(AppCleanDatabase.class, "database", null);
    }

    /** Installs a user app whose package file holds the given bytes. */
    public static String install(Context context, String packageName, String content) throws Exception {
        // The package file is plain text under the cache folder, named after the package, so it is
        // not a real archive.
        File apk = new File(context.getCacheDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(content.getBytes("UTF-8"));
        }
        // Builds a minimal installed package whose sourceDir points at that file and which carries
        // the shared signer.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.signatures = SIGNED;
        // Registering through the shadow package manager makes the package show up to anything
        // that lists installed packages.
        shadowOf(context.getPackageManager()).installPackage(info);
        // Returns the lowercase SHA-256 of the file, the form the tests pass on to plantVirus.
        return AppScanner.hashFile(apk.getPath(), "SHA-256").toLowerCase();
    }

    /**
     * Inserts one virus row with both hash and name encrypted by CryptoUtil. An app whose file
     * hash matches is then reported under this name.
     */
    public static void plantVirus(Context context, String sha256, String name) {
        ContentValues row = new ContentValues();
        row.put("sha256", CryptoUtil.encrypt(sha256));
        row.put("virus_name", CryptoUtil.encrypt(name));
        FontDatabaseHelper.getInstance(context).getWritableDatabase().insert("virus", null, row);
    }

    /** Starts the scan as home's Scan button does and lets it run to its end. */
    private ScanActivity scanFromHome() throws Exception {
        // Home is fully set up and its Scan button clicked. The started intent is only recorded,
        // not launched, so the test builds the scan screen from it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.home_scan).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Home must pass its own count of scanned apps as the "total" extra, with -1 reported if
        // the extra is absent.
        assertEquals(MainActivity.countScannedApps(context), intent.getIntExtra("total", -1));
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, intent).setup().visible();
        // Allows at most 100 rounds, or 20 seconds of looper time. Each round advances the main
        // looper by 200 ms and also sleeps 20 ms of real time so work off the main thread can post
        // back. The loop stops early once the screen is finishing or its result layout is visible.
        for (int i = 0; i < 100 && !controller.get().isFinishing()
                && controller.get().findViewById(R.id.scan_result_layout).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return controller.get();
    }

    @Test
    public void aCleanSetOfAppsEndsOnTheSafeScreen() throws Exception {
        // One installed app with no planted hash, so nothing matches a virus row.
        install(context, "com.example.clean", "clean app");
        // Turning USB debugging on gives the safe screen an issue card to show.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        ScanActivity scan = scanFromHome();
        // A clean scan does not stay on screen: it finishes and starts the safe screen.
        assertTrue(scan.isFinishing());
        Intent safe = shadowOf(scan).getNextStartedActivity();
        assertEquals(SafeActivity.class.getName(), safe.getComponent().getClassName());
        // The count shown as scanned matches the total the screen computed.
        assertEquals(ScanActivity.getTotalAppCount(scan), scan.totalAppScanned);

        SafeActivity safeActivity = Robolectric.buildActivity(SafeActivity.class, safe).setup().visible().get();
        // Waits up to 30 steps of 500 ms for the first issue card to be added.
        for (int i = 0; i < 30 && safeActivity.layoutIssues.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Unknown sources is off: the USB debugging card, then the ad card.
        assertEquals(2, SafeActivity.getIssueIcons(safeActivity).size());
        // The cards may be added one by one, so this waits a little longer until both are present.
        for (int i = 0; i < 10 && safeActivity.layoutIssues.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The first card is the USB debugging one, and its button must open the development
        // settings.
        safeActivity.layoutIssues.getChildAt(0).findViewById(R.id.textDevSetting).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(safeActivity).getNextStartedActivity().getAction());
        // Back is locked until the animations have shown the result.
        safeActivity.onBackPressed();
        // By now the animations have run, so back is accepted and the screen finishes.
        assertTrue(safeActivity.isFinishing());
    }

    @Test
    public void aPlantedThreatIsListedWithItsNameAndCanBeTrusted() throws Exception {
        // The bad app's own file hash is planted, so only it matches; the good app stays clean.
        plantVirus(context, install(context, "com.example.bad", "bad app"), "Trojan.Test");
        install(context, "com.example.good", "good app");
        ScanActivity scan = scanFromHome();
        assertFalse(scan.isFinishing());
        // The second bar shows the share of apps found to be threats.
        assertEquals(100 / ScanActivity.getTotalAppCount(scan), scan.progressTwo.getProgress());
        ListView threats = (ListView) scan.findViewById(R.id.scan_threat_list);
        assertEquals(1, threats.getAdapter().getCount());
        View row = threats.getAdapter().getView(0, null, threats);
        // Each row shows "Virus: " followed by the planted name.
        assertEquals("Virus: Trojan.Test", ((android.widget.TextView) row.findViewById(R.id.virus_used_item)).getText().toString());

        // Clicking the row opens the action dialog. Trust then asks for confirmation in an
        // AlertDialog, and idling lets the work posted by the positive button finish before the
        // check.
        threats.performItemClick(row, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.actionTrust).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The app had no row (it was not installed while the service ran): trusting it adds one.
        assertTrue(PackageDatabaseHelper.getInstance(context).isTrusted("com.example.bad"));

        // A trusted app is no longer reported, so the second scan finds nothing and finishes as a
        // clean scan does.
        ScanActivity again = scanFromHome();
        assertTrue(again.isFinishing());
    }

    @Test
    public void uninstallingAThreatRemovesItsRowAndAsksTheSystemToDelete() throws Exception {
        plantVirus(context, install(context, "com.example.bad", "bad app"), "Trojan.Test");
        ScanActivity scan = scanFromHome();
        ListView threats = (ListView) scan.findViewById(R.id.scan_threat_list);
        // Gives the result screen another second of looper time before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        threats.performItemClick(threats.getAdapter().getView(0, null, threats), 0, 0);
        // Uninstall asks for no confirmation here, unlike Trust.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionUninstall).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row leaves the list first, and then the system delete screen is requested for that
        // exact package.
        assertEquals(0, threats.getAdapter().getCount());
        Intent delete = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.bad", delete.getDataString());
    }

    @Test
    public void stopEndsTheScanWithWhatWasFound() throws Exception {
        // As the shortcut notification starts it: without "total".
        Intent intent = new Intent(context, ScanActivity.class);
        // Only this app's own package is installed, so there is little to scan before Stop is
        // pressed.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().visible().get();
        // Without "total" the screen counts the apps itself, as home does.
        assertEquals(MainActivity.countScannedApps(context), ScanActivity.getTotalAppCount(scan));
        // Stop must finish the screen within at most 50 rounds of 200 ms.
        scan.findViewById(R.id.scan_stop).performClick();
        for (int i = 0; i < 50 && !scan.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(scan.isFinishing());
        // The test only checks that some follow-up screen is started, not which one.
        assertNotNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void offlineAnUnknownAppAskingASensitivePermissionIsFlagged() throws Exception {
        // The app has no planted hash, so no virus row can match it.
        install(context, "com.example.listener", "listener app");
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.example.listener");
        // Asks for network access and audio recording, and gets a launchable main activity tied to
        // the same package.
        info.requestedPermissions = new String[] {Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO};
        ActivityInfo main = new ActivityInfo();
        main.name = "com.example.listener.Main";
        main.packageName = info.packageName;
        main.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[] {main};
        ScanActivity scan = scanFromHome();
        ListView threats = (ListView) scan.findViewById(R.id.scan_threat_list);
        // With the network off from setup, the app is still flagged, under the fixed name
        // AI.DETECTED rather than a stored one.
        assertEquals(1, threats.getAdapter().getCount());
        assertEquals("Virus: AI.DETECTED", ((android.widget.TextView) threats.getAdapter().getView(0, null, threats)
                .findViewById(R.id.virus_used_item)).getText().toString());

        // An app removed during the scan, or an archive that cannot be read, has no signer.
        AppInfo gone = new AppInfo("Gone");
        // This AppInfo names a package that is not installed, so no signer can be read from it.
        gone.setPackageName("com.example.gone");
        assertEquals("", AppScanner.getCertFingerprint(context, gone));
        // The file holds plain text, so it cannot be read as an archive.
        File broken = new File(context.getCacheDir(), "broken.apk");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an archive".getBytes("UTF-8"));
        }
        assertEquals("", AppScanner.getArchiveCertFingerprint(context, new ApkInfo(broken.getPath())));
    }

    @Test
    public void aNewBackgroundFadeStopsTheOneStillRunning() {
        // Set up but never made visible, since only the animator objects are checked.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, new Intent(context, ScanActivity.class)).setup().get();
        scan.backgroundAnimation.changeColorBackGround(Color.RED);
        // Keeps the first animator, because the next call replaces the colorAnimation field.
        ValueAnimator first = scan.backgroundAnimation.colorAnimation;
        scan.backgroundAnimation.changeColorBackGround(Color.BLUE);
        // Starting a new fade must stop the earlier animator and leave only the new one running.
        assertFalse(first.isRunning());
        assertTrue(scan.backgroundAnimation.colorAnimation.isRunning());
    }

    /** An update that finds a database stored by an older version copies the shipped one over it. */
    @Test
    public void olderStoredDatabasesAreReplacedByTheShippedOnes() {
        // resetDatabases does not touch this helper, so both its cached fields are cleared here
        // before the old file is read.
        ReflectionHelpers.setStaticField(PackageFolderDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(PackageFolderDatabase.class, "database", null);
        // Each entry holds a database file name, its schema, one insert, and the version to stamp
        // on the file.
        String[][] stored = {
                {"brurh.otf", "CREATE TABLE virus (sha256 TEXT, virus_name TEXT)", "INSERT INTO virus VALUES (?, ?)", "2"},
                {"wrurh.otf", "CREATE TABLE app_clean (sha1_sign TEXT)", "INSERT INTO app_clean VALUES (?)", "2"},
                {"db_folder_package.db", "CREATE TABLE package_folder (package_name TEXT, folder_name TEXT, folder_link TEXT)",
                        "INSERT INTO package_folder VALUES (?, 'Android/data/com.example.old', '')", "1"}};
        // Rows line up by index with the entries above; the first two are encrypted the way
        // plantVirus writes them.
        String[][] rows = {{CryptoUtil.encrypt("abc"), CryptoUtil.encrypt("Old.Threat")}, {CryptoUtil.encrypt("oldsigner")}, {"com.example.old"}};
        for (int i = 0; i < stored.length; i++) {
            File file = context.getDatabasePath(stored[i][0]);
            // A fresh app may not have its databases folder yet, so it is created before opening.
            file.getParentFile().mkdirs();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            db.execSQL(stored[i][1]);
            db.execSQL(stored[i][2], rows[i]);
            // Sets the SQLite user_version to 2, 2 and 1, the stamp the stored copies carry here.
            db.setVersion(Integer.parseInt(stored[i][3]));
            db.close();
        }
        // An empty name for "abc" shows that the stored Old.Threat row is gone after the copy.
        assertEquals("", FontDatabaseHelper.getInstance(context).lookupVirusName("abc"));
        // getInstance triggers the copy, and only then is the static isCleanSign query made.
        AppCleanDatabase.getInstance(context);
        assertFalse(AppCleanDatabase.isCleanSign("oldsigner"));
        PackageFolderDatabase.getInstance(context);
        // The folder rows stored for the old package are gone after the shipped copy replaces the
        // file.
        assertTrue(PackageFolderDatabase.queryFoldersByPackage("com.example.old").isEmpty());
    }
}
