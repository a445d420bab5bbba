/*
 * Elastic ease-out. It returns start at time 0 and start + change at the end. In between, a sine
 * with period 0.3·duration swings around start + change with amplitude change·2^(−10·t/d), so the
 * swings die out.
 */
package unnamed;

public final class EaseOutElastic extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        float result;
        if(time == 0.0f) {
            result = start;
        } else {
            float progress = time / duration;
            if(progress == 1.0F) {
                result = start + change;
            } else {
                float period = 0.3f * duration;
                float amplitude = (float)Math.pow(2.0D, (double)(-10.0F * progress)) * change;
                // The quarter-period shift makes the sine −1 near time 0, where the value is
                // −change + change + start, which equals start.
                result = (float)Math.sin((double)((progress * duration - period / 4.0f) * 6.2831855F / period)) * amplitude + change + start;
            }
        }

        return Float.valueOf(result);
    }
}
