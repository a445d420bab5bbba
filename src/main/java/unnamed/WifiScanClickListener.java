/*
 * Sets ScanWifiActivity.scanCancelled to true on click; stopping is left to whichever code reads
 * that flag.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.ScanWifiActivity;

public final class WifiScanClickListener implements View.OnClickListener {
    final ScanWifiActivity activity;

    public WifiScanClickListener(ScanWifiActivity scanWifiActivity) {
        this.activity = scanWifiActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.scanCancelled = true;
    }
}
