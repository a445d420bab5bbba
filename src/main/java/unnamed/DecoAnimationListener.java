/*
 * Connects a DecoView chart to an animation callback built with the clean activity, so that the
 * chart is hidden when its animation completes instead of by the activity.
 */
package unnamed;

import android.view.View;
import com.rendatra.ui.activity.CleanActivity;
import com.hookedonplay.decoviewlib.DecoView;

public final class DecoAnimationListener implements AnimationCallback {
    final CleanActivity activity;
    final DecoView view;

    public DecoAnimationListener(CleanActivity cleanActivity, DecoView decoView) {
        this.activity = cleanActivity;
        this.view = decoView;
    }

    @Override
    public final void onAnimationEnd() {
        // The chart leaves the layout once its animation ends.
        this.view.setVisibility(View.GONE);
    }
}
