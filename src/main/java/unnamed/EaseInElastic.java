/*
 * Elastic ease-in. It returns start at time 0 and start + change at the end. In between it
 * oscillates with a 0.3·duration period, and the amplitude grows as 2^(10·(t/d − 1))·change.
 */
package unnamed;

public final class EaseInElastic extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        float result;
        if(time == 0.0f) {
            result = start;
        } else {
            float progress = time / duration;
            if(progress == 1.0f) {
                result = start + change;
            } else {
                float period = 0.3f * duration;
                float shifted = progress - 1.0f;
                float amplitude = (float)Math.pow(2.0D, (double)(10.0F * shifted)) * change;
                // 6.2831855 is 2π as a float. The quarter-period shift makes the sine −1 at the
                // end, so progress 1 gives start + change.
                result = -((float)Math.sin((double)((shifted * duration - period / 4.0f) * 6.2831855F / period)) * amplitude) + start;
            }
        }

        return Float.valueOf(result);
    }
}
