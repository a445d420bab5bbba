/*
 * Draws the smoke effect: the two public tasks and their handlers are created with the view, and
 * each call to the static addSmoke adds one short-lived ImageView. Every puff gets a ValueAnimator
 * for the sideways drift, applied by SmokeTranslateUpdateListener, and a view animation that
 * lifts, enlarges and fades it before removing it. onDetachedFromWindow takes both tasks off their
 * handlers.
 */
package com.rendatra.ui.activity.effects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

import unnamed.SmokeAltRepeatTask;
import unnamed.SmokeEndAnimatorListener;
import unnamed.SmokeRepeatTask;
import unnamed.SmokeTranslateUpdateListener;

/**
 * Puffs of smoke under the rocket: two tasks, each on its own handler, add a puff every delay on
 * the left (index 0) or right (index 1); each puff drifts sideways and up and fades.
 */
public class SmokeLayout extends FrameLayout {
    private static final int PUFF_SIZE_DP = 48;
    private static final long PUFF_DURATION = 1500;

    private Drawable[] drawables;
    private final Random random = new Random();
    public Handler firstHandler = new Handler();
    public Handler secondHandler = new Handler();
    public Runnable firstSmokeTask = new SmokeRepeatTask(this);
    public Runnable secondSmokeTask = new SmokeAltRepeatTask(this);
    /**
     * Public and read back through getDelay; nothing else in this class uses it.
     */
    public long delay = 300;

    public SmokeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawables(Drawable[] drawables) {
        this.drawables = drawables;
    }

    public static Handler getFirstHandler(SmokeLayout layout) { return layout.firstHandler; }

    public static Handler getSecondHandler(SmokeLayout layout) { return layout.secondHandler; }

    public static long getDelay(SmokeLayout layout) { return layout.delay; }

    /** Adds one puff at the bottom centre that drifts to the left (0) or the right (1). */
    public static void addSmoke(final SmokeLayout layout, int index) {
        // Example: 48 dp at density 2.0 gives 96 px, and the cast drops any fraction.
        int size = (int) (PUFF_SIZE_DP * layout.getResources().getDisplayMetrics().density);
        final ImageView puff = new ImageView(layout.getContext());
        // setDrawables must have been given a non-empty array before the first puff: nextInt(0)
        // throws IllegalArgumentException, and a null array throws NullPointerException.
        puff.setImageDrawable(layout.drawables[layout.random.nextInt(layout.drawables.length)]);
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
        layout.addView(puff, params);
        // Any index other than 0 drifts right. Example: a 600 px wide layout gives -300 for index
        // 0 and +300 otherwise; before layout the width is 0, so there is no drift.
        float drift = (index == 0 ? -1 : 1) * layout.getWidth() / 2f;
        ValueAnimator sideways = ValueAnimator.ofFloat(0f, drift);
        sideways.addUpdateListener(new SmokeTranslateUpdateListener(layout, puff));
        sideways.addListener(new SmokeEndAnimatorListener(layout));
        // The same duration as the vertical animation, so both end together.
        sideways.setDuration(PUFF_DURATION);
        sideways.start();
        // Rises a third of the height (900 px high gives -300), doubles in size and fades out; the
        // end action removes the puff so finished puffs do not pile up in the layout.
        puff.animate().translationY(-layout.getHeight() / 3f).alpha(0f).scaleX(2f).scaleY(2f).setDuration(PUFF_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() { layout.removeView(puff); }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears pending runs of both tasks when the view leaves the window, so no puff is added
        // to a detached layout.
        firstHandler.removeCallbacks(firstSmokeTask);
        secondHandler.removeCallbacks(secondSmokeTask);
        super.onDetachedFromWindow();
    }
}
