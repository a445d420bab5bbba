package unnamed;

import android.animation.TypeEvaluator;

/**
 * Supplies the evaluator for an animation of the given duration.
 */
public interface EvaluatorProvider {
    TypeEvaluator getEvaluator(float duration);
}
