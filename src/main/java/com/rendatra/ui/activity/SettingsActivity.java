package com.rendatra.ui.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.rendatra.R;

import unnamed.SettingsCloseClickListener;
import unnamed.TrustListPreferenceClickListener;

/**
 * Security settings: auto-scan of new installs, the junk reminder, the shortcut notification, and the
 * trusted apps.
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("pref_key_trust_list").setOnPreferenceClickListener(new TrustListPreferenceClickListener(this));
        findViewById(R.id.settings_close).setOnClickListener(new SettingsCloseClickListener(this));
    }
}
