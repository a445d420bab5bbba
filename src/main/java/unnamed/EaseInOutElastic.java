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
            // Progress runs 0..2 over the duration, and below 1 is the first half. The decaying
            // power swings with a sine of period p, shifted by a quarter period s.
            float progress = time / (duration / 2.0f);
            float p = duration * 0.45f;
            float s = p / 4.0f;
            float sine = (float)Math.sin(((progress - 1.0f) * duration - s) * (2.0D * Math.PI) / p);
            if(progress < 1.0f) {
                // At progress 1 both halves give start + change/2, so the curve is continuous.
                result = -0.5f * (float)Math.pow(2.0D, (double)((progress - 1.0f) * 10.0f)) * change * sine + start;
            } else {
                result = 0.5f * (float)Math.pow(2.0D, (double)((progress - 1.0f) * -10.0f)) * change * sine + change + start;
            }
        }

        return Float.valueOf(result);
    }
}
