/*
 * Back-out easing that passes b + c and settles back onto it, with overshoot 1.70158; t = 0 gives
 * b and t = d gives b + c.
 */
package unnamed;

public final class EaseOutBack extends EasingEvaluator {
	private float overshoot = 1.70158f;
	
    @Override
	public Float ease(float t, float b, float c, float d) {
        t = (t / d) - 1.0f;
        return (c*((t)*t*(((overshoot)+1)*t + overshoot) + 1) + b);
    }
}
