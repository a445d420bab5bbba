/*
 * Exponential ease-out: (1 − 2^(−10·t/d))·change + start. The end case is set exactly because the
 * formula stops at 1023/1024 of change.
 */
package unnamed;

public final class EaseOutExpo extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        float result;
        if(time == duration) {
            result = start + change;
        } else {
            result = (-(float)Math.pow(2.0D, (double)(-10.0F * time / duration)) + 1.0f) * change + start;
        }

        return Float.valueOf(result);
    }
}
