/*
 * On any message, whatever its code, calls ScanWifiActivity.finishToResult on the handler's looper
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rendatra.ui.activity.ScanWifiActivity;

public final class WifiScanHandler extends Handler {
    final ScanWifiActivity activity;

    public WifiScanHandler(ScanWifiActivity scanWifiActivity) {
        this.activity = scanWifiActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ScanWifiActivity.finishToResult(this.activity);
    }
}
