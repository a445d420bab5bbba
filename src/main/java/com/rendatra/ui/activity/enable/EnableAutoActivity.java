/*
 * Shows the auto-protection onboarding layout and wires its close button to a click listener that
 * is given this activity.
 */
package com.rendatra.ui.activity.enable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rendatra.R;

import unnamed.EnableAutoCloseClickListener;

/**
 * The last onboarding page, on auto-protection; its button closes it.
 */
public class EnableAutoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_auto);
        findViewById(R.id.enable_auto_close_button).setOnClickListener(new EnableAutoCloseClickListener(this));
    }
}
