package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.ScanActivity;

public final class DevSettingsClickListener2 implements View.OnClickListener {
    final com.rendatra.ui.activity.ScanActivity activity;

    public DevSettingsClickListener2(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the system developer options. Request code 0 is what the activity's result
        // callback receives.
        this.activity.startActivityForResult(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"), 0);
    }
}
