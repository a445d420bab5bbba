/*
 * Sets the provider's evaluator for d on the animator and returns that same animator, so calls can
 * be chained.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUtil {
	
	public static ValueAnimator applyEvaluator(EvaluatorProvider r, float d, ValueAnimator anim){
        anim.setEvaluator(r.getEvaluator(d));
        return anim;
    }

}
