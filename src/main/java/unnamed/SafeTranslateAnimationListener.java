package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.rendatra.ui.activity.SafeActivity;

/**
 * Slides the safe screen's main layout onto a target view when the first animation ends. It hands
 * the slide's completion to SafeLayoutAnimatorListener.
 */
public final class SafeTranslateAnimationListener implements Animation.AnimationListener {

    final SafeActivity activity;
    final View target;

    public SafeTranslateAnimationListener(SafeActivity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The gap is measured after the first animation ends. With the target at y = 800 and the
        // main layout at y = 200, the layout shifts by 600.
        float distance = target.getY() - activity.layoutMain.getY();

        // The animator starts on its own at the next frame. The listener then runs the final
        // layout step when the slide ends.
        activity.layoutMain.animate().translationY(distance).setListener(new SafeLayoutAnimatorListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
