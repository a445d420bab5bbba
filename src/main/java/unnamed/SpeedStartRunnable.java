package unnamed;

import com.rendatra.ui.activity.SpeedActivity;

/**
 * Runnable wrapper that runs the activity's checkRunningApps.
 */
public final class SpeedStartRunnable implements Runnable {
    final SpeedActivity activity;

    public SpeedStartRunnable(SpeedActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on whichever thread this runnable is posted to.
     */
    @Override
    public final void run() {
        SpeedActivity.checkRunningApps(this.activity);
    }
}
