/*
 * Runnable that asks the activity to request package sizes for its installed-app list, ready for a
 * thread or handler.
 */
package unnamed;

import com.rendatra.ui.activity.CleanActivity;

public final class CleanStartRunnable implements Runnable {
    final CleanActivity activity;

    public CleanStartRunnable(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void run() {
        CleanActivity.requestPackageSizes(this.activity, this.activity.installedApps);
    }
}
