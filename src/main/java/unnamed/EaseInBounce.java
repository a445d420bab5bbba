/*
 * Mirrors EaseOutBounce by evaluating it at d - t and flipping the result, so t = 0 gives b and t
 * = d gives b + c.
 */
package unnamed;

public final class EaseInBounce extends EasingEvaluator{

	
	private EaseOutBounce bounceOut = new EaseOutBounce();
	
	@Override
	public Float ease(float t, float b, float c, float d) {
		return c - bounceOut.ease(d-t, 0, c, d) + b;
	}

}
