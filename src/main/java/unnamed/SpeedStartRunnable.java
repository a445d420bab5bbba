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
     * Runs on whichever thread this runnable is posted to. With nothing to count, no count reaches
     * 100, so the result is asked for at once.
     */
    @Override
    public final void run() {
        SpeedActivity.checkRunningApps(this.activity);
        if (this.activity.totalApps == 0) this.activity.handler.sendEmptyMessage(0);
    }
}
