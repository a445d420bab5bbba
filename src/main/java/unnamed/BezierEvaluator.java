package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

// Cubic Bezier curve from the start to the end point through two control points.
public final class BezierEvaluator implements TypeEvaluator {
    private PointF controlPoint1;
    private PointF controlPoint2;

    /**
     * Returns a new PointF on each call. At fraction 0.5 the weights are 1/8, 3/8, 3/8 and 1/8 for the
     * start, first control, second control and end points.
     */
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PointF start = (PointF) startValue;
        PointF end = (PointF) endValue;
        PointF point = new PointF();
        float remaining = 1.0f - fraction;
        point.x = (start.x * remaining * remaining * remaining) + (this.controlPoint1.x * 3.0f * fraction * remaining * remaining) + (this.controlPoint2.x * 3.0f * fraction * fraction * remaining) + (end.x * fraction * fraction * fraction);
        point.y = (start.y * remaining * remaining * remaining) + (this.controlPoint1.y * 3.0f * fraction * remaining * remaining) + (this.controlPoint2.y * 3.0f * fraction * fraction * remaining) + (end.y * fraction * fraction * fraction);
        return point;
    }

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }
}
