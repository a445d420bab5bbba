/*
 * Opens the system developer options screen when tapped, starting it through the owning issue-card
 * activity with request code 0 so that activity gets a result callback.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class DevSettingsClickListener implements View.OnClickListener {

    final SafeInflateRunnable parent;

    DevSettingsClickListener(SafeInflateRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), 0);
    }

}
