/*
 * Step that reposts itself to walk the installed-app list every 35 ms. Each step advances the fail
 * counter, records the package name and posts message 1. When the counter reaches the package
 * count, it marks the scan finished and posts message 3 instead.
 */
package unnamed;

import android.os.Handler;

import com.rendatra.ui.activity.CleanActivity;

public final class PackageCleanRunnable implements Runnable {
    final CleanActivity activity;
    final Handler handler;

    public PackageCleanRunnable(CleanActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (CleanActivity.getFailCount(this.activity) < CleanActivity.getPackageCount(this.activity)) {
            CleanActivity.setLastPackage(this.activity, this.activity.installedApps.get(CleanActivity.incrementFailCount(this.activity)).packageName);
            CleanActivity.getUiHandler(this.activity).sendEmptyMessage(1);
            this.handler.postDelayed(this, 35);
            return;
        }
        CleanActivity.setFinished(this.activity, true);
        CleanActivity.getUiHandler(this.activity).sendEmptyMessage(3);
    }
}
