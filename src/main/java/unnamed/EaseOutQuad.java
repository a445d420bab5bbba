/*
 * Quadratic ease-out: −change·u·(u − 2) + start, with u = t/d. Half the duration gives 3/4 of
 * change.
 */
package unnamed;

public final class EaseOutQuad extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        time /= duration;
        return Float.valueOf((-change) * time * (time - 2.0f) + start);
    }
}
