/*
 * Runs the storage scan on a worker thread and passes each stage's results to the scanner's
 * listener in a fixed order: file groups, notify-cache files, then scan items with the total size.
 * It clears the finished flag before starting.
 */
package unnamed;

import android.os.Environment;

import com.rendatra.ui.activity.CleanActivity;

import java.io.File;

public final class StorageScanRunnable implements Runnable {
    final CleanActivity activity;
    final CacheScanner task;

    public StorageScanRunnable(CleanActivity cleanActivity, CacheScanner cacheScanner) {
        this.activity = cleanActivity;
        this.task = cacheScanner;
    }

    @Override
    public final void run() {
        CleanActivity.setFinished(this.activity, false);
        CacheScanner cacheScanner = this.task;
        // Without a context, nothing is scanned and no callback fires.
        if (cacheScanner.context != null) {
            File file = new File("" + Environment.getExternalStorageDirectory().getAbsolutePath());
            cacheScanner.collectFiles(file);
            // Argument order decides the rows: emptyFolders form the cache row, logFiles form the
            // temporary row, and each apkFiles entry becomes its own row.
            cacheScanner.listener.onFileGroups(cacheScanner.emptyFolders, cacheScanner.logFiles, cacheScanner.apkFiles);
            File notifyCacheDir = new File(CacheScanner.NOTIFY_CACHE_PATH);
            long notifyCacheSize = CacheUtil.getDirSize(notifyCacheDir);
            // The notify cache folder is added as a single entry after its size is measured.
            cacheScanner.thumbFiles.add(notifyCacheDir);
            cacheScanner.listener.onFilesFound(notifyCacheSize, cacheScanner.thumbFiles);
            File themeCacheDir = new File(CacheScanner.THEME_CACHE_PATH);
            long themeCacheSize = CacheUtil.getDirSize(themeCacheDir);
            cacheScanner.otherFiles.add(themeCacheDir);
            // onItemsFound runs after scanDirectory and scanCache and reads totalSize and results
            // at that point.
            cacheScanner.scanDirectory(file);
            cacheScanner.scanCache();
            cacheScanner.listener.onItemsFound(cacheScanner.totalSize, cacheScanner.results);
        }
    }
}
