/*
 * Scales t to run from 0 to 2: below 1 it uses the circular in-curve for the lower half, above 1
 * the out-curve for the upper half. t = 0 gives b, the midpoint gives b + c/2, and the end gives b
 * + c.
 */
package unnamed;

public final class EaseInOutCirc extends EasingEvaluator {

	
	public EaseInOutCirc(){}
	
    @Override
    public Float ease(float t, float b, float c, float d) {
        if ((t /= d/2.0f) < 1){
            return -c/2.0f * ((float)Math.sqrt(1.0f - t*t) - 1.0f) + b;}
            t -= 2;
            return c/2.0f * ((float)Math.sqrt(1.0f - t*t) + 1.0f) + b;
    }
    

}
