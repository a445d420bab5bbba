package com.rendatra.ui.activity.enable;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.rendatra.R;
import unnamed.EnableNotifyNextClickListener;

public class EnableNotifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_notify);
        Button nextButton = (Button) findViewById(R.id.enable_next_button);
        // The next button is the only control wired here. Its click goes to
        // EnableNotifyNextClickListener, which receives this activity.
        nextButton.setOnClickListener(new EnableNotifyNextClickListener(this));
    }
}
