/*
 * Shows the enable-notify layout and attaches an EnableNotifyNextClickListener, built with this
 * activity, to its next button so that listener receives the button's presses.
 */
package com.rendatra.ui.activity.enable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rendatra.R;
import unnamed.EnableNotifyNextClickListener;

public class EnableNotifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_notify);
        findViewById(R.id.enable_next_button).setOnClickListener(new EnableNotifyNextClickListener(this));
    }
}
