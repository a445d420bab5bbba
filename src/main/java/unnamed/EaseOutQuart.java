package unnamed;

/**
 * Quartic ease-out: (1 − (t/d − 1)⁴)·change + start. Half the duration gives 15/16 of change.
 */
public final class EaseOutQuart extends EasingEvaluator {
    @Override
    public final Float ease(float time, float start, float change, float duration) {
        time = time / duration - 1.0f;
        return Float.valueOf((1.0f - time * time * time * time) * change + start);
    }
}
