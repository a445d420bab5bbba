/*
 * Circular ease-out from b at t = 0 to b + c at t = d, rising fastest at the start.
 */
package unnamed;

public final class EaseOutCirc extends EasingEvaluator {

	
	public EaseOutCirc(){}
	
    @Override
    public Float ease(float t, float b, float c, float d) {
        t = (t / d) - 1.0f;
        return c * (float)Math.sqrt(1.0f - t*t) + b;
    }
    

}
