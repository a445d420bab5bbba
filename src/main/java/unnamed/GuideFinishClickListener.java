/*
 * Click listener that closes the guide activity by calling finish, which returns to the screen
 * beneath it.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.GuideActivity;

public final class GuideFinishClickListener implements View.OnClickListener {
    final GuideActivity activity;

    public GuideFinishClickListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();

    }
}
