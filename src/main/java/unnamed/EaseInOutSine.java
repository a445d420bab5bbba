/*
 * Sine ease-in-out: start at 0, start + change/2 at d/2, and start + change at d.
 */
package unnamed;

public final class EaseInOutSine extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        return Float.valueOf((-change) / 2.0f * ((float)Math.cos(Math.PI * (double)time / (double)duration) - 1.0f) + start);
    }
}
