/*
 * Ease-in using (t/d)⁵ scaled by change. Half the duration gives change/32.
 */
package unnamed;

public final class EaseInQuart extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        time /= duration;
        return time * (change * time * time * time * time) + start;
    }
}
