/*
 * Timer task that acts as a timeout for the package scan. If the screen is not exiting and the
 * scan has not reached the package count, it sets the progress target to that count. It then posts
 * message 3 to finish the screen from the main thread.
 */
package unnamed;

import com.rendatra.ui.activity.CleanActivity;

import java.util.TimerTask;

public final class CleanTimerTask extends TimerTask {
    final CleanActivity activity;

    public CleanTimerTask(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!CleanActivity.isExiting(this.activity) && CleanActivity.getFailCount(this.activity) < CleanActivity.getPackageCount(this.activity)) {
            CleanActivity.setProgressTarget(this.activity, CleanActivity.getPackageCount(this.activity));
            CleanActivity.getUiHandler(this.activity).sendEmptyMessage(3);
        }
    }
}
