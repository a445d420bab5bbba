/*
 * Click listener that runs MonitorActivity's back action, the same path the system back key takes.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.MonitorActivity;

public final class MonitorBackClickListener implements View.OnClickListener {
    final MonitorActivity activity;

    public MonitorBackClickListener(final MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
