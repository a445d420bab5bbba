/*
 * End listener for the rocket's outro_first animation. It hides the rocket with INVISIBLE, which
 * keeps its layout space, and then calls SpeedActivity.startButtonAnimation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.rendatra.R;
import com.rendatra.ui.activity.SpeedActivity;

final class SpeedOutroFirstListener implements Animation.AnimationListener {
    final SpeedOutroAnimListener parent;

    SpeedOutroFirstListener(SpeedOutroAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.parent.activity.findViewById(R.id.imgRocket).setVisibility(View.INVISIBLE);
        // The button animation starts only after the rocket is hidden, so the two never overlap on
        // screen.
        SpeedActivity.startButtonAnimation(this.parent.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
