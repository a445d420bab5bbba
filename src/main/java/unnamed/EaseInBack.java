/*
 * Back-in easing that first dips below b, with overshoot 1.70158, then rises to reach b + c at t =
 * d.
 */
package unnamed;

public final class EaseInBack extends EasingEvaluator {
	private float overshoot = 1.70158f;
	
    @Override
	public Float ease(float t, float b, float c, float d) {
        t /= d;
        return c*t*t*((overshoot+1)*t - overshoot) + b;
    }
    

}
