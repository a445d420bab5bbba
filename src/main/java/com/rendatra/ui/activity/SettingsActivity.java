package com.rendatra.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.rendatra.R;
import com.rendatra.service.AutoProtectService;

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
        // The service posts or removes the shortcut notification as the switch now says.
        findPreference("pref_key_notification_menu").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                startService(new Intent(SettingsActivity.this, AutoProtectService.class));
                return true;
            }
        });
        findPreference("pref_key_trust_list").setOnPreferenceClickListener(new TrustListPreferenceClickListener(this));
        findViewById(R.id.settings_close).setOnClickListener(new SettingsCloseClickListener(this));
    }
}
