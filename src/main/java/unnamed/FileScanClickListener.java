/*
 * Sets ScanFileActivity.scanCancelled to true on click; nothing is stopped here, so the scan code
 * that reads the flag decides when to end.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.ScanFileActivity;

public final class FileScanClickListener implements View.OnClickListener {
    final ScanFileActivity activity;

    public FileScanClickListener(ScanFileActivity scanFileActivity) {
        this.activity = scanFileActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.scanCancelled = true;
    }
}
