/*
 * Counts pendingSteps up by one every 30 ms until it reaches the total app count. Each step shows
 * the count and the matching percentage on progressThree, and the task reposts itself on the given
 * handler.
 */
package unnamed;

import android.os.Handler;

import com.rendatra.ui.activity.ScanActivity;

public final class ProgressAnimator implements Runnable {
    final ScanActivity activity;
    final Handler handler;

    public ProgressAnimator(ScanActivity scanActivity, Handler handler) {
        this.activity = scanActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (this.activity.pendingSteps < ScanActivity.getTotalAppCount(this.activity)) {
            this.activity.pendingSteps++;
            this.activity.textTotalApp.setText(this.activity.pendingSteps + "");
            // Integer percentage: 5 of 40 apps gives 500 / 40 = 12.
            this.activity.progressThree.setProgress((this.activity.pendingSteps * 100) / ScanActivity.getTotalAppCount(this.activity));
            // Not reposted once the total is reached, which ends the loop.
            this.handler.postDelayed(this, 30);
        }
    }
}
