/*
 * Click listener that closes the auto-scan activity through finish, without checking the scan
 * state or its result.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.AutoScanActivity;

public final class FinishClickListener implements View.OnClickListener {
    final AutoScanActivity activity;

    public FinishClickListener(AutoScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
