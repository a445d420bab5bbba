/*
 * Fades a RelativeLayout's background, and on API 21 and later the window's status bar too, from
 * one color to another using a ValueAnimator with an ArgbEvaluator. The constructor sets up the
 * window flags and one shared update listener. startAnimation builds a new animator each time and
 * attaches that listener to it. changeColorBackGround chains fades by using the last target color
 * as the next start color. stop sets a flag that blocks any later fade, detaches the listener and
 * restores the status bar color. A separate static helper fades any view with its own animator.
 */
package com.rendatra.ui.custom;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendatra.R;

public class CustomBackgroudColorAnimation {
    private int colorFrom;
    private int colorTo;
    RelativeLayout mLayout;
    public ValueAnimator.AnimatorUpdateListener listenner;
    public ValueAnimator colorAnimation;
    Activity context ;
    TextView textView , textViewPrecent;
    public Window window;
    /**
     * Default fade length in milliseconds, so 5000 is five seconds; startAnimation reads it on
     * each call, so a change applies only to the next fade.
     */
    private long duration = 5000;
    /**
     * Once stop sets this to true, startAnimation and changeColorBackGround do nothing; no shown
     * code sets it back to false.
     */
    public boolean isStop = false;

    public long getDuration() {
        return duration;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setColorFromTo(int from ,int to){
    }
    public int getColorFrom() {
        return colorFrom;
    }

    public void setColorFrom(int colorFrom) {
        this.colorFrom = colorFrom;
    }

    public int getColorTo() {
        return colorTo;
    }

    public void setColorTo(int colorTo) {
        this.colorTo = colorTo;
    }

    public boolean isRunning(){
        // Before the first startAnimation no animator exists, so this reports false.
        if(colorAnimation != null){
            return colorAnimation.isRunning();
        }
        else{
            return false;
        }
    }
    public CustomBackgroudColorAnimation(final Activity context, int from , int to , RelativeLayout layout){
        this.colorFrom = from;
        this.colorTo = to;
        this.mLayout = layout;
        this.context = context;
        textView = (TextView) context.findViewById(R.id.caculate_reuslt_char);
        // setStatusBarColor exists only from API 21, so below that window stays null and the
        // listener colors only the layout. Clearing the translucent flag and drawing system bar
        // backgrounds lets the status bar color show.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window = context.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        listenner = new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The evaluator yields a boxed Integer color for each frame, and the same value
                // goes to both the layout and the status bar so they stay in step.
                mLayout.setBackgroundColor((Integer) animator.getAnimatedValue());
                if(window!= null){
                    window.setStatusBarColor((Integer) animator.getAnimatedValue());
                }
            }

        };
    }

    /**
     * Builds a fresh animator each call, from colorFrom to colorTo. A fade still running is
     * cancelled first, so only one animator sets the colors.
     */
    public void startAnimation(){
        if(!isStop) {
            if(colorAnimation != null)
                colorAnimation.cancel();
            colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(duration);
            colorAnimation.addUpdateListener(
                    listenner
            );
            colorAnimation.start();
        }
    }
    /**
     * Static, so each call to changeBackgroundLayoutUtils replaces this with the newest animator;
     * nothing here cancels earlier ones.
     */
    public static ValueAnimator changeColornimation;
    public static void changeBackgroundLayoutUtils(Context cxt,final View view, int colorFrom, int colorTo,int time){
        changeColornimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        changeColornimation.setDuration(time);
        changeColornimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        changeColornimation.start();
    }
    public void changeColorBackGround(int colorTo){
        if(!isStop) {
            // Example: after a fade to red, a call with blue fades from red to blue, while a call
            // with red sets both ends to red and skips the animation.
            setColorFrom(getColorTo());
            setColorTo(colorTo);
            if(colorFrom != colorTo) {
                startAnimation();
            }
        }
    }
    public void stop(){
        isStop = true;
        // Detaching the listener leaves a running animator going but stops it changing any colors;
        // the status bar reset happens only where window was set.
        if(colorAnimation != null)
            colorAnimation.removeUpdateListener(listenner);
        if(window != null)
            window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
    }
}
