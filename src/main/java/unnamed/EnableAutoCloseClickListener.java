/*
 * Click handler that closes the EnableAutoActivity it was built with. It calls finish on that
 * activity and starts nothing else.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.enable.EnableAutoActivity;

public final class EnableAutoCloseClickListener implements View.OnClickListener {
    final EnableAutoActivity activity;

    public EnableAutoCloseClickListener(EnableAutoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
