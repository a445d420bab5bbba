/*
 * Maps animation time to a damped oscillation that settles on 1, giving a bounce.
 */
package com.rendatra.ui.custom;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * Returns 1 − e^(−t/amplitude)·cos(frequency·t), which is 0 at t=0. With amplitude 0.2 and
     * frequency 20, t=1 gives 1 − 0.0067·0.408 ≈ 0.997. Values go above 1 wherever the cosine is
     * negative.
     */
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                        Math.cos(mFrequency * time) + 1);
    }
}
