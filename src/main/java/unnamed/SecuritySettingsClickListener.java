package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system security settings when tapped, starting it through the owning issue-card
 * activity with request code 0.
 */
final class SecuritySettingsClickListener implements View.OnClickListener {

    final SafeInflateRunnable parent;

    SecuritySettingsClickListener(SafeInflateRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 0);
    }

}
