/*
 * Click listener that opens MoreActivity directly, without the even-millisecond ad step that the
 * scan and clean buttons take.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rendatra.ui.activity.MainActivity;
import com.rendatra.ui.activity.MoreActivity;

public final class MoreButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MoreButtonClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity.getApplicationContext(), MoreActivity.class);
        activity.startActivity(intent);
    }
}
