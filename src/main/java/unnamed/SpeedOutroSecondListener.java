/*
 * End listener for the outro_second animation on the outro layout. It sets that layout to GONE, so
 * it stops drawing and takes no space.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import com.rendatra.R;

final class SpeedOutroSecondListener implements Animation.AnimationListener {
    final SpeedOutroAnimListener parent;

    SpeedOutroSecondListener(SpeedOutroAnimListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.parent.activity.findViewById(R.id.layout_outro).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
