/*
 * Background cleaning pass started by the clean button. It records the clean time and asks the
 * package manager to free storage through a reflected call that reports to the activity's
 * observer. It then deletes the checked folders of the checked app items and the checked items in
 * the first two list groups. Reflection failures go to ErrorReporter, and the file deletions still
 * run after them.
 */
package unnamed;

import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

import com.rendatra.ui.activity.CleanActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

final class FreeStorageRunnable implements Runnable {
    final CleanClickListener listener;

    FreeStorageRunnable(CleanClickListener cleanClickListener) {
        this.listener = cleanClickListener;
    }

    @Override
    public final void run() {
        CleanActivity.saveCleanTime(this.listener.activity);
        CleanActivity cleanActivity = this.listener.activity;
        // The observer is created on first use and kept on the activity, so later runs reuse it.
        if (cleanActivity.scanner == null) {
            cleanActivity.scanner = new CacheClearObserver(cleanActivity, (byte) 0);
        }
        PackageManager packageManager = cleanActivity.getPackageManager();
        try {
            // Hidden API, so it is reached through reflection
            Method method = packageManager.getClass().getMethod("freeStorageAndNotify", new Class[]{Long.TYPE, IPackageDataObserver.class});
            try {
                // Long.MAX_VALUE requests as much free space as the call can reach.
                method.invoke(packageManager, new Object[]{Long.valueOf(Long.MAX_VALUE), cleanActivity.scanner});
            } catch (IllegalArgumentException e) {
                ErrorReporter.report(e);
            } catch (IllegalAccessException e) {
                ErrorReporter.report(e);
            } catch (InvocationTargetException e) {
                ErrorReporter.report(e);
            }
        } catch (NoSuchMethodException e) {
            ErrorReporter.report(e);
        }
        // Folder deletion is skipped when otherSize is zero. Entries in selectedItems must be
        // AppCacheItem objects with DirCacheItem children, or the casts throw.
        if (cleanActivity.otherSize > 0) {
            for (int i = 0; i < cleanActivity.selectedItems.size(); i++) {
                AppCacheItem appCacheItem = (AppCacheItem) cleanActivity.selectedItems.get(i);
                if (appCacheItem.checked) {
                    List<CacheItem> list = appCacheItem.children;
                    for (int j = 0; j < list.size(); j++) {
                        DirCacheItem dirCacheItem = (DirCacheItem) list.get(j);
                        if (dirCacheItem.checked) {
                            CacheUtil.deleteRecursively(new File(dirCacheItem.path));
                        }
                    }
                }
            }
        }
        // Only groups 0 and 1 are swept. The loop passes over the other groups without acting on
        // them.
        for (int i = 0; i < cleanActivity.groups.size(); i++) {
            if (i < 2) {
                List<CacheItem> items = cleanActivity.groups.get(i).children;
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).checked) {
                        CleanActivity.deleteItem(items.get(j));
                    }
                }
            }
        }
    }
}
