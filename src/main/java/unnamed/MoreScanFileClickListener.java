/*
 * Click listener on the more screen that starts ScanFileActivity with an intent built from the
 * application context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.MoreActivity;
import com.rendatra.ui.activity.ScanFileActivity;

public final class MoreScanFileClickListener implements View.OnClickListener {
    final MoreActivity activity;

    public MoreScanFileClickListener(final MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), ScanFileActivity.class));
    }
}
