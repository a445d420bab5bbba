/*
 * Animation listener that calls SpeedActivity.startIconAnimation on its activity once the
 * animation ends. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedFadeEndListener implements Animation.AnimationListener {
    final SpeedActivity activity;

    public SpeedFadeEndListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SpeedActivity.startIconAnimation(this.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
