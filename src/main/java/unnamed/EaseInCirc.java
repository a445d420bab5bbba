/*
 * Circular ease-in from b at t = 0 to b + c at t = d; a t beyond d makes the square root argument
 * negative and the result NaN.
 */
package unnamed;

public final class EaseInCirc extends EasingEvaluator {

	
	public EaseInCirc(){}
	
    @Override
    public Float ease(float t, float b, float c, float d) {
        t /= d;
        return -c * ((float)Math.sqrt(1.0f - t*t) - 1.0f) + b;
    }
    

}
