/*
 * Exponential ease-in: start at time 0, then start + change·2^(10·(t/d − 1)). Halfway gives start
 * + change/32.
 */
package unnamed;

public final class EaseInExpo extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        float result;
        if(time == 0.0f) {
            result = start;
        } else {
            result = start + change * (float)Math.pow(2.0D, (double)(10.0F * (time / duration - 1.0F)));
        }

        return Float.valueOf(result);
    }
}
