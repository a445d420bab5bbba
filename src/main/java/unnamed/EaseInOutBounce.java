/*
 * The first half plays the in-bounce at double speed and half height, and the second half plays a
 * shifted out-bounce above it. Both halves give b + c/2 at t = d/2.
 */
package unnamed;

public final class EaseInOutBounce extends EasingEvaluator{

	private EaseOutBounce bounceOut = new EaseOutBounce();
	private EaseInBounce bounceIn = new EaseInBounce();
	
	@Override
	public Float ease(float t, float b, float c, float d) {
		if (t < d/2.0f) {
			return bounceIn.ease(t*2.0f, 0, c, d)* 0.5f + b;
		} 
		return bounceOut.ease(t*2.0f-d, 0, c, d)*0.5f + c*0.5f + b;
	}
	
}
