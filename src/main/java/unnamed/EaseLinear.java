/*
 * Linear interpolation: start + change·t/d. For example, t = d/4 gives a quarter of change.
 */
package unnamed;

public final class EaseLinear extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        return Float.valueOf(change * time / duration + start);
    }
}
