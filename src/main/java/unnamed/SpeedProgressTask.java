/*
 * TimerTask that finishes the speed count early when the scan has not counted every app.
 */
package unnamed;

import com.rendatra.ui.activity.SpeedActivity;

import java.util.TimerTask;

public final class SpeedProgressTask extends TimerTask {
    final SpeedActivity activity;

    public SpeedProgressTask(SpeedActivity speedActivity) {
        this.activity = speedActivity;
    }

    @Override
    public final void run() {
        if (this.activity.scannedCount < this.activity.totalApps) {
            // Jumps the count to the total and sends code 0 so the handler shows the result; a
            // complete count leaves everything as is.
            this.activity.scannedCount = this.activity.totalApps;
            this.activity.handler.sendEmptyMessage(0);
        }
    }
}
