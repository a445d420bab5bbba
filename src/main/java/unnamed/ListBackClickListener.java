/*
 * Click listener that runs ListAppTrustActivity's back action, the same path the system back key
 * takes.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.ListAppTrustActivity;

public final class ListBackClickListener implements View.OnClickListener {
    final ListAppTrustActivity activity;

    public ListBackClickListener(final ListAppTrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }
}
