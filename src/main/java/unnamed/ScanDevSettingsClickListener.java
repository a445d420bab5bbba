/*
 * Opens the system developer options screen on click, using the APPLICATION_DEVELOPMENT_SETTINGS
 * action started for a result with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.ScanActivity;

public final class ScanDevSettingsClickListener implements View.OnClickListener {
    final ScanActivity activity;

    public ScanDevSettingsClickListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"), 0);
    }
}
