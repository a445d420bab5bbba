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
        this.lineWidth = builder.lineWidth;
        this.visible = builder.initialVisibility;
        this.inset = builder.inset;
        this.interpolator = builder.interpolator;
        this.spinDuration = builder.spinDuration;
        this.value = builder.initialValue;
    }
}
