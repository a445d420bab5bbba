package unnamed;

import android.view.animation.Animation;

/**
 * Attached to each child animation; every callback is empty, so no animation event triggers
 * anything.
 */
final class ChildAnimationListener
        implements Animation.AnimationListener {
    final ChildAnimationRunner runner;

    ChildAnimationListener(ChildAnimationRunner paramChildAnimationRunner) {
        this.runner = paramChildAnimationRunner;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }

    public final void onAnimationEnd(Animation paramAnimation) {
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
    }
}
