/*
 * Finishes SettingsActivity on click, so the user returns to the activity below it in the back
 * stack.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.SettingsActivity;

public final class SettingsCloseClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    public SettingsCloseClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
