/*
 * Click handler that treats a tap as a back press, so SpeedActivity runs its normal back handling.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedBackClickListener implements View.OnClickListener {
    final SpeedActivity activity;

    public SpeedBackClickListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
