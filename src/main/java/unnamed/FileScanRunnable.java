/*
 * Starts a file scan through ScanFileActivity.scanFiles.
 */
package unnamed;

import com.rendatra.ui.activity.ScanFileActivity;

public final class FileScanRunnable implements Runnable {
    final ScanFileActivity activity;

    public FileScanRunnable(ScanFileActivity scanFileActivity) {
        this.activity = scanFileActivity;
    }

    @Override
    public final void run() {
        // Cleared first so a cancel left over from an earlier scan does not stop this one.
        this.activity.scanCancelled = false;
        ScanFileActivity.scanFiles(this.activity);
    }
}
