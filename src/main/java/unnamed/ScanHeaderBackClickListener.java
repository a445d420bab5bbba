package unnamed;

import android.view.View;

import com.rendatra.ui.activity.ScanActivity;

/**
 * Sends a tap on the scan screen's header back control to the activity's normal back handling.
 */
public final class ScanHeaderBackClickListener implements View.OnClickListener {

    final ScanActivity activity;

    public ScanHeaderBackClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
