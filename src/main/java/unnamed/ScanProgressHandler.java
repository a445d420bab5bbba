package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rendatra.ui.activity.ScanActivity;

/**
 * Updates the scan screen's counter and progress bar each time the scan posts a message; the
 * message contents are ignored.
 */
public final class ScanProgressHandler extends Handler {

    final ScanActivity activity;

    public ScanProgressHandler(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        activity.textTotalVirus.setText("" + ScanActivity.getProcessedCount(activity));

        // Integer percent, multiplying before dividing so small counts don't round to zero: 3 of 8
        // apps gives 300 / 8 = 37.
        int progress = ScanActivity.getProcessedCount(activity) * 100 / ScanActivity.getTotalAppCount(activity);

        activity.progressTwo.setProgress(progress);
    }

}
