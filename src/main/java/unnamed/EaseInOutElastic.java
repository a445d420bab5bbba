package unnamed;

public final class EaseInOutElastic extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        float result;
        if(time == 0.0f) {
            result = start;
        } else if(time == duration) {
            result = start + change;
        } else {
            // Progress runs 0..2 over the duration, and below 1 is the first half.
            float progress = time / (duration / 2.0f);
            if(progress < 1.0f) {
                // At progress 1 both halves give start + change/2, so the curve is continuous.
                result = (float)Math.pow(2.0D, (double)((progress - 1.0f) * 10.0f)) * (change / 2.0f) + start;
            } else {
                result = (-(float)Math.pow(2.0D, (double)((progress - 1.0f) * -10.0f)) + 2.0f) * (change / 2.0f) + start;
            }
        }

        return Float.valueOf(result);
    }
}
