/*
 * Sine ease-out: change·sin(π/2·t/d) + start. It moves fastest at first and is flat at t = d.
 */
package unnamed;

public final class EaseOutSine extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        return Float.valueOf(change * (float)Math.sin((double)(time / duration) * 1.5707963267948966D) + start);
    }
}
