/*
 * Stores a scan result code on one ApkInfo and, when the code is 3, appends that item to the
 * static ScanFileResultActivity.results collection.
 */
package unnamed;

import com.rendatra.ui.activity.ScanFileActivity;
import com.rendatra.ui.activity.result.ScanFileResultActivity;

public final class FileScanCallback implements ScanCallback {
    final ApkInfo item;
    final ScanFileActivity activity;

    public FileScanCallback(ScanFileActivity scanFileActivity, ApkInfo apkInfo) {
        this.activity = scanFileActivity;
        this.item = apkInfo;
    }

    @Override
    public final void onScanResult(int result) {
        // The code is stored for every result, including those not added to the collection.
        this.item.result = result;
        if (result == 3) {
            ScanFileResultActivity.results.add(this.item);
        }
    }
}
