/*
 * Stand-in for the DecoView chart library: the obfuscated name of its series builder. Letters as the code
 * sets them: c line width, h initially visible, i clockwise, l chart style, m interpolator, o inset,
 * r shadow size, s shadow colour.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

public class SeriesBuilder {
    final int color;
    float initialValue;
    long spinDuration = 1000;
    public float c = 30;
    public boolean h = true;
    public boolean i;
    public Easing l = Easing.a;
    public TimeInterpolator m;
    public PointF o = new PointF(0, 0);
    public float r;
    public int s;

    public SeriesBuilder(int color) {
        this.color = color;
    }

    /** The series' starting value on the 0..100 range. */
    public SeriesBuilder a(float initialValue) {
        this.initialValue = initialValue;
        return this;
    }

    /** How long a move of this series takes. */
    public SeriesBuilder a(long spinDuration) {
        this.spinDuration = spinDuration;
        return this;
    }

    public DecoSeriesItem a() {
        return new DecoSeriesItem(this);
    }
}
