/*
 * Sine ease-in: start + change·(1 − cos(π/2·t/d)). It starts flat and reaches start + change at t
 * = d.
 */
package unnamed;

public final class EaseInSine extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        return Float.valueOf((-change) * (float)Math.cos((double)(time / duration) * 1.5707963267948966D) + change + start);
    }
}
