package unnamed;

import android.view.View;

import com.rendatra.ui.activity.SafeActivity;

/**
 * Sends a tap on the safe screen's back control to the activity's normal back handling.
 */
public final class SafeBackClickListener implements View.OnClickListener {

    final SafeActivity activity;

    public SafeBackClickListener(SafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
