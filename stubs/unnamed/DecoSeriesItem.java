/* Stand-in for the DecoView chart library: the obfuscated name of one series (an arc) of the chart. */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

public class DecoSeriesItem {
    public final int color;
    public final float lineWidth;
    public final boolean visible;
    public final PointF inset;
    public final TimeInterpolator interpolator;
    public final long spinDuration;
    public float value;

    DecoSeriesItem(SeriesBuilder builder) {
        this.color = builder.color;
        this.lineWidth = builder.c;
        this.visible = builder.h;
        this.inset = builder.o;
        this.interpolator = builder.m;
        this.spinDuration = builder.spinDuration;
        this.value = builder.initialValue;
    }
}
