/*
 * Scales t to run from 0 to 2 and joins cubic in and out halves; at d/4, t is 0.5, which gives b +
 * c/16.
 */
package unnamed;

public final class EaseInOutCubic extends EasingEvaluator {
    
    @Override
    public Float ease(float t, float b, float c, float d) {
        if ((t /= d/2) < 1) return c/2*t*t*t + b;
        return c/2*((t-=2)*t*t + 2) + b;
    }
    

}
