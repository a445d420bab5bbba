/*
 * Animator listener attached for the smoke layout. Its onAnimationEnd only passes the event on to
 * the adapter superclass and takes no action of its own.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.rendatra.ui.activity.effects.SmokeLayout;

public final class SmokeEndAnimatorListener extends AnimatorListenerAdapter {
    final SmokeLayout layout;

    public SmokeEndAnimatorListener(SmokeLayout smokeLayout) {
        this.layout = smokeLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
