/*
 * Tests the junk cleaner against real files in Robolectric's external storage. The tests write
 * zero-filled files of known sizes, open the clean screen from home and wait for its storage scan.
 * They then check the groups, the sizes and which files cleaning deletes. setUp resets the shared
 * databases, drops PackageFolderDatabase's static singleton and marks storage as mounted.
 * cleanFromHome is called only after the files and rows exist, since the scan it waits for runs as
 * the screen is set up.
 */
package com.rendatra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rendatra.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPrefs;
import unnamed.CacheItem;
import unnamed.CacheUtil;
import unnamed.CleanCategory;
import unnamed.FileItem;
import unnamed.PackageFolderDatabase;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CleanActivityTest {
    private Context context;
    private File storage;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ScanActivityTest.resetDatabases();
        // Both static fields are nulled by reflection; otherwise getInstance could hand back a
        // database held from an earlier test rather than one opened for this test's application.
        ReflectionHelpers.setStaticField(PackageFolderDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(PackageFolderDatabase.class, "database", null);
        AppPrefs.getPrefs(context).edit().putBoolean("is_wellcome", true).commit();
        // Storage is reported as mounted before any file is written or scanned.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        storage = Environment.getExternalStorageDirectory();
    }

    /**
     * Writes exactly bytes zero bytes, creating parent folders first, so the file's length matches
     * the sizes the asserts add up.
     */
    private File write(String path, int bytes) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Opens the clean screen from home and waits until its storage scan has filled the groups. */
    private CleanActivity cleanFromHome() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The screen is reached through home's clean button, and the intent that button started is
        // used to build it.
        home.findViewById(R.id.home_clean).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, intent).setup().visible().get();
        // Each of up to 100 rounds sleeps 20 ms of real time for background work and moves the
        // looper 50 ms, until isFinished. The extra 500 ms then lets the last posted updates land.
        for (int i = 0; i < 100 && !CleanActivity.isFinished(clean); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return clean;
    }

    @Test
    public void scanGroupsTheJunkAndCleanDeletesTheCheckedItems() throws Exception {
        // The sizes 100, 200 and 300 make every sum distinct, so a total of 400 can only be the
        // log plus the cache file.
        File log = write("Download/app.log", 100);
        File apk = write("Download/old.apk", 200);
        File cache = write("Android/data/com.example.cached/cache/c.bin", 300);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.cached";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        // This package_folder row ties com.example.cached to Android/data with the folder_link
        // value as given. With it, the scan reports c.bin in the app folders group.
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.cached");
        row.put("folder_name", "Android/data");
        row.put("folder_link", "Cache@@cache");
        PackageFolderDatabase.getInstance(context).getWritableDatabase().insert("package_folder", null, row);

        CleanActivity clean = cleanFromHome();
        List<?> groups = CleanActivity.getGroups(clean);
        CleanCategory junk = (CleanCategory) groups.get(0);
        // Groups by index are 0 junk, 1 residue and 2 app folders; the app folders group holds
        // just c.bin, 300 bytes.
        CleanCategory folders = (CleanCategory) groups.get(2);
        assertEquals(300, folders.size);
        assertEquals(1, folders.children.size());
        // Junk must hold at least the log and the APK.
        assertTrue(junk.children.size() >= 2);
        // The residue folder is missing: it adds nothing.
        assertEquals(0, ((CleanCategory) groups.get(1)).size);
        // The log is checked, the APK is not; the app folder counts once.
        assertEquals(400, clean.totalSize);

        // The scan has ended (the host reports no package sizes), so one tap cleans.
        clean.findViewById(R.id.btn_clean).performClick();
        // Cleaning is waited on with the same kind of poll, until both checked files are gone or
        // 100 rounds pass.
        for (int i = 0; i < 100 && (log.exists() || cache.exists()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(log.exists());
        assertFalse(cache.exists());
        // The unchecked APK survives the clean.
        assertTrue(apk.exists());
        // The result counts down, then shows the freed size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // 10 s of looper time runs the countdown out; the freed text then equals formatSize(400),
        // the checked total.
        assertEquals(CacheUtil.formatSize(400), ((TextView) clean.findViewById(R.id.txt_freed_size)).getText().toString());
    }

    @Test
    public void aTappedItemIsCleanedAlone() throws Exception {
        File log = write("Download/app.log", 100);
        File apk = write("Download/old.apk", 200);
        CleanActivity clean = cleanFromHome();
        List<CacheItem> junk = ((CleanCategory) CleanActivity.getGroups(clean).get(0)).children;
        // Non-file entries are skipped to reach the first FileItem; the asserts below expect it to
        // be old.apk.
        int child = 0;
        while (!(junk.get(child) instanceof FileItem)) {
            child++;
        }
        CacheItem tapped = junk.get(child);
        ExpandableListView list = (ExpandableListView) clean.findViewById(R.id.expandableListView);
        // The packed (group 0, child) position becomes a flat list position. The row view is found
        // by subtracting the first visible position, because getChildAt counts only the rows on
        // screen.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
        // Tapping the dialog's textCancel view and running 2 s of looper time deletes that one
        // item. The APK is gone, the log stays and the item leaves the group's children.
        ShadowDialog.getLatestDialog().findViewById(R.id.textCancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(apk.exists());
        assertTrue(log.exists());
        assertFalse(junk.contains(tapped));
    }
}
