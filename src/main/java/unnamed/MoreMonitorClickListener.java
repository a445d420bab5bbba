/*
 * Click listener on the more screen that starts MonitorActivity with an intent built from the
 * application context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.MonitorActivity;
import com.rendatra.ui.activity.MoreActivity;

public final class MoreMonitorClickListener implements View.OnClickListener {
    final MoreActivity activity;

    public MoreMonitorClickListener(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MonitorActivity.class));
    }
}
