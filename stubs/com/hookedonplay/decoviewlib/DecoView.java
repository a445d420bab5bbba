/*
 * Stand-in for the DecoView chart library: a View that draws each series as a ring arc at its current value
 * (0..100) and runs each event after its delay, moving that series' value and then calling the event's listener.
 */
package com.hookedonplay.decoviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DecoEvent;
import unnamed.DecoSeriesItem;

public class DecoView extends View {
    private final List<DecoSeriesItem> series = new ArrayList<DecoSeriesItem>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Adds a series and returns its index. */
    public int addSeries(DecoSeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    /** Runs the event after its delay. */
    public void addEvent(final DecoEvent event) {
        // Each event here only animates its series' value toward endPosition, while the library's
        // events also include show, hide, colour-change and effect kinds.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                final DecoSeriesItem item = series.get(event.index);
                ValueAnimator animator = ValueAnimator.ofFloat(item.value, event.endPosition);
                animator.setDuration(item.spinDuration);
                if (item.interpolator != null) {
                    animator.setInterpolator(item.interpolator);
                }
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        item.value = (Float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (event.listener != null) {
                            event.listener.onAnimationEnd();
                        }
                    }
                });
                animator.start();
            }
        }, event.delay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DecoSeriesItem item : series) {
            if (!item.visible) {
                continue;
            }
            float half = item.lineWidth / 2;
            bounds.set(item.inset.x + half, item.inset.y + half, getWidth() - item.inset.x - half, getHeight() - item.inset.y - half);
            paint.setColor(item.color);
            paint.setStrokeWidth(item.lineWidth);
            canvas.drawArc(bounds, -90, 360 * item.value / 100, false, paint);
        }
    }
}
