/* Stand-in for the DecoView chart library: the obfuscated name of its series builder. */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

public class SeriesBuilder {
    final int color;
    float initialValue;
    long spinDuration = 1000;
    public float lineWidth = 30;
    public boolean initialVisibility = true;
    public boolean spinClockwise;
    public Easing chartStyle = Easing.a;
    public TimeInterpolator interpolator;
    public PointF inset = new PointF(0, 0);
    public float shadowSize;
    public int shadowColor;

    public SeriesBuilder(int color) {
        this.color = color;
    }

    /** The series' starting value on the 0..100 range. */
    public SeriesBuilder setInitialValue(float initialValue) {
        this.initialValue = initialValue;
        return this;
    }

    /** How long a move of this series takes. */
    public SeriesBuilder setSpinDuration(long spinDuration) {
        this.spinDuration = spinDuration;
        return this;
    }

    public DecoSeriesItem build() {
        return new DecoSeriesItem(this);
    }
}
