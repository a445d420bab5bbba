/*
 * Receives per-package storage statistics from the system package manager and feeds them into
 * CleanActivity's scan state. Each callback raises a counter, records the package name and sends
 * message 1 to the UI handler. When the package has a nonzero cache, the callback adds a CacheItem
 * for it to junkItems or residueItems, chosen by AppPrefs.isPackageTrusted, and skips the app's
 * own package. Once the counter equals the package count, message 3 is sent.
 */
package unnamed;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Parcel;
import android.os.RemoteException;

import com.rendatra.ui.activity.CleanActivity;

/**
 * Observer nay de lay dung luong bo nho cua ung dung
 */
public final class CleanStatsObserver extends IPackageStatsObserver.Stub {
    final CleanActivity activity;

    private CleanStatsObserver(final CleanActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is never read; it only selects this public constructor.
     */
    public CleanStatsObserver(final CleanActivity activity, final byte marker) {
        this(activity);
    }

    @Override
    public final boolean onTransact(final int code,
                                    final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {

        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public final void onGetStatsCompleted(final PackageStats packageStats,
                                          final boolean succeeded) {
        // A callback that arrives once the activity is exiting changes nothing, not even the
        // counter.
        if (CleanActivity.isExiting(activity)) {
            return;
        }

        // The counter rises on every callback, whether or not succeeded is true. Message 3 is
        // posted when it equals the package count, after this package's item and size are added.
        CleanActivity.incrementFailCount(activity);
        // Chi lay CACHE
        CleanActivity.setLastPackage(activity, packageStats.packageName);
        CleanActivity.getUiHandler(activity).sendEmptyMessage(1);
        if (packageStats.cacheSize > 0) {
            final String packName = packageStats.packageName;
            // totalSize counts every package's cache, including this app's own, while the two
            // per-list totals below leave it out.
            activity.totalSize += packageStats.cacheSize;
            CleanActivity.getUiHandler(activity).sendEmptyMessage(1);
            final CacheItem item = AppScanner.loadAppInfo(activity.getApplicationContext(), packName);
            item.size = packageStats.cacheSize;
            if (!packName.equals(activity.getPackageName())) {
                if (AppPrefs.isPackageTrusted(activity
                        .getApplicationContext(), packName)) {
                    activity.junkItems.add(item);

                    CleanActivity.setFirstTime(activity, CleanActivity.getFirstTime(activity) + packageStats.cacheSize);
                } else {
                    activity.residueItems.add(item);

                    CleanActivity.setSecondTime(activity, CleanActivity.getSecondTime(activity) + packageStats.cacheSize);
                }
            }

        }
        if (CleanActivity.getFailCount(activity) == CleanActivity.getPackageCount(activity)) {
            CleanActivity.getUiHandler(activity).sendEmptyMessage(3);
        }
    }
}
