package unnamed;

public final class EaseInOutBack extends EasingEvaluator {
private float overshoot = 1.70158f;
    
    @Override
	public Float ease(float t, float b, float c, float d) {
        // t is scaled to run from 0 to 2. The midpoint gives b + c/2 and the end gives b + c.
        // The in-out curve uses a scaled copy, so the field keeps its value across calls.
        float s = (float) (overshoot * 1.525);
        if ((t /= (d/2.0f)) < 1) {
            return ((((s)+1)*t - s)*(t*t)*(c/2.0f) + b);
        }
        t -= 2.0f;
        return ((c/2.0f)*(t*t*(((s)+1)*t + s) + 2) + b);
    }
    
    

}
