/*
 * Listener attached to each child slide-out animation started by ChildAnimationRunner. All three
 * callbacks are empty, so the runner's timer, not the animation's end, drives the next step.
 */
package unnamed;

import android.view.animation.Animation;

final class ChildAnimationListener
        implements Animation.AnimationListener {
    final ChildAnimationRunner runner;

    ChildAnimationListener(ChildAnimationRunner runner) {
        this.runner = runner;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
