package unnamed;

public final class EaseInOutBack extends EasingEvaluator {
private float overshoot;
    
    @Override
	public Float ease(float t, float b, float c, float d) {
        // t is scaled to run from 0 to 2. The midpoint gives b + c/2 and the end gives b + c.
        if ((t /= (d/2.0f)) < 1) {
        	overshoot = (float) (overshoot * 1.525);
            return ((((overshoot)+1)*t - overshoot)*(t*t)*(c/2.0f) + b);
        }
        overshoot = (float) (overshoot * 1.525);
        t -= 2.0f;
        return ((c/2.0f)*(t*t*(((overshoot)+1)*t + overshoot) + 2) + b);
    }
    
    

}
