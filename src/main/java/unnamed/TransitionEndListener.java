/*
 * End listener for the freed panel's reveal animation. On API 21 and above it sets both the
 * navigation bar and the status bar to the colorCleanDone resource.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;
import com.rendatra.R;

final class TransitionEndListener implements Animation.AnimationListener {
    final TimeTextAnimator parent;

    TransitionEndListener(TimeTextAnimator parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // setNavigationBarColor and setStatusBarColor only exist from API 21, so older versions
        // skip the recoloring and keep their bar colors.
        if (Build.VERSION.SDK_INT >= 21) {
            this.parent.activity.getWindow().setNavigationBarColor(this.parent.activity.getResources().getColor(R.color.colorCleanDone));
            this.parent.activity.getWindow().setStatusBarColor(this.parent.activity.getResources().getColor(R.color.colorCleanDone));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
