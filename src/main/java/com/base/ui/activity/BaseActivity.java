package com.base.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.CrashHandler;

/**
 * Base of the app's screens: installs the crash handler that reports uncaught exceptions.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
