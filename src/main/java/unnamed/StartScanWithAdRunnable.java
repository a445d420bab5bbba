/*
 * Runnable that opens ScanActivity with the total count extra and shows a loaded ad first when one
 * exists. Unlike the scan button, it makes no even-millisecond check.
 */
package unnamed;

import android.content.Intent;

import com.rendatra.ui.activity.MainActivity;
import com.rendatra.ui.activity.ScanActivity;

public final class StartScanWithAdRunnable implements Runnable {
    final MainActivity activity;

    public StartScanWithAdRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adManager != null && activity.adManager.isLoaded()) {
            // While the ad is shown, the intent waits in pendingIntent instead of being started
            // here.
            activity.pendingIntent = new Intent(activity.getApplicationContext(), ScanActivity.class);
            activity.pendingIntent.putExtra("total", MainActivity.getTotalCount(activity));
            activity.adManager.show();
        } else {
            final Intent intent = new Intent(activity.getApplicationContext(), ScanActivity.class);
            intent.putExtra("total", MainActivity.getTotalCount(activity));
            activity.startActivity(intent);

        }
    }
}
