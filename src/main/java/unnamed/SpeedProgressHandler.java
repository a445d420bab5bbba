/*
 * Handles two codes from SpeedActivity's scan. Code 0 shows the final result at once. Code 1
 * recomputes the percentage of scanned apps, shows it in percentText, and shows the result when it
 * reaches 100. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedProgressHandler extends Handler {
    final SpeedActivity activity;

    public SpeedProgressHandler(SpeedActivity speedActivity) {
        this.activity = speedActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                SpeedActivity.updatePercentAndShow(this.activity);
                return;
            case 1:
                // Integer division: 30 of 120 apps gives 25.
                int perCent = (this.activity.scannedCount * 100) / this.activity.totalApps;
                this.activity.percentText.setText(perCent + "%");
                // Only exactly 100 triggers the result, which happens when scannedCount equals
                // totalApps.
                if (perCent == 100) {
                    SpeedActivity.updatePercentAndShow(this.activity);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
