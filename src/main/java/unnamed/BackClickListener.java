/*
 * Click listener that passes any click on its view to the activity's onBackPressed, so the control
 * acts like the back key.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.CleanActivity;

public final class BackClickListener implements View.OnClickListener {
    final CleanActivity activity;

    public BackClickListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
