/*
 * Cubic ease-out: ((t/d − 1)³ + 1)·change + start. Half the duration gives 7/8 of change.
 */
package unnamed;

public final class EaseOutCubic extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        return Float.valueOf(((((time / duration) - 1.0f) * ((time / duration) - 1.0f)) * ((time / duration) - 1.0f)) + 1.0f) * change + start;
    }
}
