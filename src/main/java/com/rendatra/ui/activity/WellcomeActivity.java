/*
 * Shows the first-run welcome layout and hands its next button to WellcomeNextClickListener; the
 * is_wellcome flag that MainActivity reads is not touched here.
 */
package com.rendatra.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rendatra.R;

import unnamed.WellcomeNextClickListener;

/**
 * First-run welcome; its next button leads on to the onboarding.
 */
public class WellcomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);
        findViewById(R.id.wellcome_next_button).setOnClickListener(new WellcomeNextClickListener(this));
    }
}
