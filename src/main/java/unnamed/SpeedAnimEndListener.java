/*
 * Animation listener that calls SpeedActivity.showSnowfall on its activity once the animation
 * ends. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedAnimEndListener implements Animation.AnimationListener {
    final SpeedActivity activity;

    public SpeedAnimEndListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SpeedActivity.showSnowfall(this.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
