/*
 * Animates app icons into the centre of this layout. Any thread can queue a drawable with
 * addAppIcon; addMovingApp takes one icon from that queue, adds it as a 40 dp ImageView and starts
 * an 800 ms ValueAnimator from one corner to the centre. The move task is posted 150 ms ahead by
 * scheduleNextMove once the layout is attached. It is removed on detach.
 */
package com.rendatra.ui.activity.effects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedList;

import unnamed.BezierEvaluator;
import unnamed.SpiralMoveTask;
import unnamed.SpiralPositionUpdateListener;
import unnamed.SpiralRemoveViewListener;

/**
 * The speed boost's swirl: each app icon handed in (from any thread) flies in from the edge along a
 * curve to the centre, where it disappears.
 */
public class SpiralMoveAppLayout extends RelativeLayout {
    private static final int ICON_SIZE_DP = 40;
    private static final long MOVE_DURATION = 800;
    private static final long MOVE_INTERVAL = 150;

    private final LinkedList<Drawable> waitingIcons = new LinkedList<>();
    /**
     * Handler() binds to the looper of the thread that builds the layout, so the posted move task
     * runs on that thread, where views may be added.
     */
    private final Handler handler = new Handler();
    private final Runnable moveTask = new SpiralMoveTask(this);
    private int iconCount;

    public SpiralMoveAppLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAppIcon(Drawable icon) {
        // The lock lets icons be queued from worker threads while the view's thread polls the same
        // list.
        synchronized (waitingIcons) {
            waitingIcons.add(icon);
        }
    }

    /** Starts the next waiting icon on its curve. */
    public static void addMovingApp(SpiralMoveAppLayout layout) {
        Drawable icon;
        synchronized (layout.waitingIcons) {
            icon = layout.waitingIcons.poll();
        }
        // Nothing starts when the queue is empty or before the layout has been measured, since
        // every point below is derived from its width and height.
        if (icon == null || layout.getWidth() == 0) return;
        // Converts dp to pixels: with density 3, size = 40 * 3 = 120 px.
        int size = (int) (ICON_SIZE_DP * layout.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(layout.getContext());
        view.setImageDrawable(icon);
        layout.addView(view, new LayoutParams(size, size));
        float w = layout.getWidth(), h = layout.getHeight();
        // Icons start by turns at the four corners and turn a quarter round the centre on the way in.
        int corner = layout.iconCount++ % 4;
        // Corner 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right. With w=1080, h=1920
        // and size=120, corner 0 starts at (0,0) with control1 (960,0), control2 (960,1800) and
        // end (480,900). Corner 1 starts at (960,0) with controls (0,0) and (0,1800).
        PointF start = new PointF(corner % 2 == 0 ? 0 : w - size, corner < 2 ? 0 : h - size);
        PointF end = new PointF((w - size) / 2, (h - size) / 2);
        PointF control1 = new PointF(w - size - start.x, start.y);
        PointF control2 = new PointF(w - size - start.x, h - size - start.y);
        ValueAnimator move = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        move.addUpdateListener(new SpiralPositionUpdateListener(layout, view));
        move.addListener(new SpiralRemoveViewListener(layout, view));
        move.setDuration(MOVE_DURATION);
        move.start();
    }

    public static void scheduleNextMove(SpiralMoveAppLayout layout) {
        // Each call adds one delayed post of the shared task, 150 ms ahead.
        layout.handler.postDelayed(layout.moveTask, MOVE_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNextMove(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending task before detaching keeps a move from being started on a layout
        // that has left the window.
        handler.removeCallbacks(moveTask);
        super.onDetachedFromWindow();
    }
}
