/*
 * Sets the static Scanner.enabled flag on click; AppScanTask checks it after each app and ends its
 * walk once it is set.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.ScanActivity;

public final class StartScanClickListener implements View.OnClickListener {
    final ScanActivity activity;

    public StartScanClickListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        Scanner.enabled = true;
    }
}
