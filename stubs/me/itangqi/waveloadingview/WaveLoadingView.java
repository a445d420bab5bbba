/* Stand-in for the WaveLoadingView library: a circle filled with a moving wave up to the progress level (0..100). */
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Runs a looping animator only while attached, redrawing on each tick; onDraw fills, inside a
 * circle clipped from the min(width, height) square, the region below a wave whose height is
 * size*(100-progress)/100, so progress 50 on a 200-pixel view puts the wave at 100.
 */
public class WaveLoadingView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final ValueAnimator shift = ValueAnimator.ofFloat(0f, 1f);
    private int progressValue;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.rgb(0x21, 0x96, 0xF3));
        border.setColor(Color.rgb(0x19, 0x76, 0xD2));
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setInterpolator(new LinearInterpolator());
        shift.setDuration(1000);
        shift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setAnimDuration(long duration) {
        shift.setDuration(duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shift.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        shift.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2 - 2;
        float level = size * (100 - progressValue) / 100f;
        float phase = (Float) shift.getAnimatedValue() * size;
        wave.reset();
        wave.moveTo(-size + phase, level);
        for (float x = -size + phase; x < size; x += size / 2) {
            wave.rQuadTo(size / 8, -size / 20, size / 4, 0);
            wave.rQuadTo(size / 8, size / 20, size / 4, 0);
        }
        wave.lineTo(size, size);
        wave.lineTo(-size, size);
        wave.close();
        canvas.save();
        Path circle = new Path();
        circle.addCircle(size / 2, size / 2, radius, Path.Direction.CW);
        canvas.clipPath(circle);
        canvas.drawPath(wave, fill);
        canvas.restore();
        canvas.drawCircle(size / 2, size / 2, radius, border);
    }
}
