/*
 * Per-frame listener that moves one view to the PointF the animator currently yields, setting the
 * view's absolute x and y.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

import com.rendatra.ui.activity.effects.SpiralMoveAppLayout;

public final class SpiralPositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SpiralMoveAppLayout layout;
    final View view;

    public SpiralPositionUpdateListener(SpiralMoveAppLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield PointF values, as BezierEvaluator does, or this cast throws.
        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
        this.view.setX(pointF.x);
        this.view.setY(pointF.y);
    }
}
