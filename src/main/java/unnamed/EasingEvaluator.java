/*
 * Adapts the four-argument ease curves to Android's TypeEvaluator. The fraction is scaled by
 * duration into t, the start and end values must be Numbers, and change is end minus start. When
 * duration is nonzero, ease sees t/d equal to the fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;

import java.util.ArrayList;

public abstract class EasingEvaluator implements TypeEvaluator{
	private ArrayList<Object> listeners = new ArrayList<>();
	protected float duration;
	
	public abstract Float ease(float fraction, float begin, float change, float duration);
	
	
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		float t = this.duration*fraction;
		Number start = (Number) startValue;
		Number end = (Number) endValue;
		float value = ease(t, start.floatValue(), end.floatValue()-start.floatValue(), this.duration);
		for(Object listener : listeners) {
		}
		return value;
	}

}
