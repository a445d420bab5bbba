/*
 * Cubic ease-in, c(t/d)^3 + b, so half the time gives b + c/8.
 */
package unnamed;

public final class EaseInCubic extends EasingEvaluator {
	
    
    @Override
    public Float ease(float t, float b, float c, float d) {
        return c*(t/=d)*t*t + b;
    }
    

}
