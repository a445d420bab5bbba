/*
 * Quadratic ease-in: change·(t/d)² + start. Half the duration gives a quarter of change.
 */
package unnamed;

public final class EaseInQuad extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        time /= duration;
        return Float.valueOf(change * time * time + start);
    }
}
