/*
 * Click listener that opens ScanActivity with MainActivity's total count in the extra named total.
 * On an even millisecond with a loaded ad, it stores the intent in pendingIntent and shows the ad
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.MainActivity;
import com.rendatra.ui.activity.ScanActivity;

public final class ScanButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    public ScanButtonClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity.getApplicationContext(), ScanActivity.class);
        intent.putExtra("total",
                MainActivity.getTotalCount(activity));
        // An odd millisecond, or no loaded ad, starts the scan straight away.
        if (System.currentTimeMillis() % 2 == 0) {
            if (activity.adManager != null && activity.adManager.isLoaded()) {
                activity.pendingIntent = intent;
                activity.adManager.show();
            } else {
                activity.startActivity(intent);
            }
        } else {
            activity.startActivity(intent);
        }
    }
}
