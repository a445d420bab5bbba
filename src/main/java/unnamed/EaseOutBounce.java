/*
 * Bounce-out curve made of four parabolic arcs split at t/d = 1/2.75, 2/2.75 and 2.5/2.75. Each
 * arc reaches b + c at its split point, and the later arcs dip only to 0.75, 0.9375 and 0.984375
 * of c.
 */
package unnamed;

public final class EaseOutBounce extends EasingEvaluator{

	
	@Override
	public Float ease(float t, float b, float c, float d) {
		if ((t/=d) < (1/2.75f)) {
			return c*(7.5625f*t*t) + b;
		} else if (t < (2.0f/2.75f)) {
			float postFix = t-(1.5f/2.75f);
			return c*(7.5625f*(postFix)*postFix+0.75f) + b;
		} else if (t < (2.5/2.75)) {
			float postFix = t-(2.25f/2.75f);
			return c*(7.5625f*(postFix)*postFix+0.9375f) + b;
		} else {
			float postFix = t-(2.625f/2.75f);
			return c*(7.5625f*(postFix)*postFix+0.984375f) + b;
		}
	}

	
	
}
