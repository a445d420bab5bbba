/*
 * Plays the guide screen's entry: the header, logo and footer slide up into place with staggered
 * starts. The close text gets a finishing click listener, and GuideCheckRunnable is posted to run
 * 2500 ms after creation.
 */
package com.rendatra.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rendatra.R;

import unnamed.GuideCheckRunnable;
import unnamed.GuideFadeInListener;
import unnamed.GuideFinishClickListener;

public class GuideActivity extends AppCompatActivity {

    RelativeLayout topLayout;
    public SwitchCompat switchView;
    RelativeLayout bottomLayout;
    ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        switchView = (SwitchCompat) findViewById(R.id.switchView);
        findViewById(R.id.txt_guide_close).setOnClickListener(new GuideFinishClickListener(this));
        topLayout = (RelativeLayout) findViewById(R.id.layout_guide_head);
        bottomLayout = (RelativeLayout) findViewById(R.id.layout_guide_tail);
        logoView = (ImageView) findViewById(R.id.imgAppLogo);
        // Start offsets of 200 and 1000 ms with an 800 ms duration land the header at 1000 ms and
        // the logo and footer together at 1800 ms, all before the 2500 ms check.
        topLayout.startAnimation(createSlideAnimation(topLayout, 200));
        logoView.startAnimation(createSlideAnimation(logoView, 1000));
        bottomLayout.startAnimation(createSlideAnimation(bottomLayout, 1000));

        new Handler().postDelayed(new GuideCheckRunnable(this), 2500);
    }

    private Animation createSlideAnimation(View view, int offset) {
        // Moves the view from 800 pixels below its place up to its place; fill-after keeps it
        // there when the animation ends.
        Animation slideAnimation = new TranslateAnimation(0.0f, 0.0f, 800.0f, 0.0f);
        slideAnimation.setDuration(800);
        slideAnimation.setFillAfter(true);
        slideAnimation.setStartOffset(offset);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        view.setVisibility(View.VISIBLE);

        slideAnimation.setAnimationListener(new GuideFadeInListener(this, view));
        return slideAnimation;
    }
}
