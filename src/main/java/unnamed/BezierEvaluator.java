package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

// Cubic Bezier curve from the start to the end point through two control points.
public final class BezierEvaluator implements TypeEvaluator {
    private PointF controlPoint1;
    private PointF controlPoint2;

    /**
     * Returns a new PointF on each call. At f = 0.5 the weights are 1/8, 3/8, 3/8 and 1/8 for the
     * start, first control, second control and end points.
     */
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        PointF pointF = (PointF) obj;
        PointF pointF2 = (PointF) obj2;
        PointF pointF3 = this.controlPoint1;
        PointF pointF4 = this.controlPoint2;
        PointF pointF5 = new PointF();
        float f2 = 1.0f - f;
        pointF5.x = (pointF.x * f2 * f2 * f2) + (pointF3.x * 3.0f * f * f2 * f2) + (pointF4.x * 3.0f * f * f * f2) + (pointF2.x * f * f * f);
        pointF5.y = (pointF.y * f2 * f2 * f2) + (pointF3.y * 3.0f * f * f2 * f2) + (pointF4.y * 3.0f * f * f * f2) + (pointF2.y * f * f * f);
        return pointF5;
    }

    public BezierEvaluator(PointF pointF, PointF pointF2) {
        this.controlPoint1 = pointF;
        this.controlPoint2 = pointF2;
    }
}
