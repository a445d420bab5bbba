/*
 * Opens ListAppTrustActivity when the preference is clicked.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.rendatra.ui.activity.ListAppTrustActivity;
import com.rendatra.ui.activity.SettingsActivity;

public final class TrustListPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;

    public TrustListPreferenceClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ListAppTrustActivity.class));
        // Returning false tells the preference framework the click was not handled here, so the
        // preference's default click handling still runs.
        return false;
    }
}
