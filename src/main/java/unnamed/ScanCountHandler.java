/*
 * Ends the app scan on any message: its content is ignored and ScanActivity.finishScan runs on the
 * handler's looper thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rendatra.ui.activity.ScanActivity;

public final class ScanCountHandler extends Handler {
    final ScanActivity activity;

    public ScanCountHandler(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ScanActivity.finishScan(this.activity);
    }
}
