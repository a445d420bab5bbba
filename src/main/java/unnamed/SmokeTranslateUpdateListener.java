/*
 * Per-frame listener that copies a ValueAnimator's current value into one view's horizontal
 * translation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.rendatra.ui.activity.effects.SmokeLayout;

public final class SmokeTranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SmokeLayout layout;
    final View view;

    public SmokeTranslateUpdateListener(SmokeLayout smokeLayout, View view) {
        this.layout = smokeLayout;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, because any other type makes this cast throw.
        this.view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
