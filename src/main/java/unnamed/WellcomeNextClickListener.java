/*
 * Click handler for the welcome screen. It stores is_wellcome as true in the app's preferences,
 * opens EnableNotifyActivity and finishes the welcome activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.WellcomeActivity;
import com.rendatra.ui.activity.enable.EnableNotifyActivity;

public final class WellcomeNextClickListener implements View.OnClickListener {
    final WellcomeActivity activity;

    public WellcomeNextClickListener(WellcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // commit writes synchronously, so the flag is saved before the next screen starts.
        AppPrefs.getPrefs(this.activity).edit().putBoolean("is_wellcome", true).commit();
        Intent intent = new Intent(this.activity.getApplicationContext(), EnableNotifyActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
