/*
 * Runnable that starts ScanActivity with MainActivity's total count in the extra named total, the
 * same extra the scan button sends. The count is read when the runnable runs, not when it is
 * built.
 */
package unnamed;

import android.content.Intent;

import com.rendatra.ui.activity.MainActivity;
import com.rendatra.ui.activity.ScanActivity;

public final class StartScanRunnable implements Runnable {
    final MainActivity activity;

    public StartScanRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent(activity.getApplicationContext(), ScanActivity.class);
        intent.putExtra("total",
                MainActivity.getTotalCount(activity));
        activity.startActivity(intent);
    }
}
