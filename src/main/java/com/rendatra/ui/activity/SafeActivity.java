package com.rendatra.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.rendatra.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SafeBackClickListener;
import unnamed.SafeInflateRunnable;
import unnamed.SafeLogoAnimationListener;
import unnamed.SafeTranslateAnimationListener;

/**
 * "No threats" after a full scan: the logo animations, then one card for each risky setting that is on
 * (unknown sources, USB debugging) and the ad card. Back works once the animations are done.
 */
public class SafeActivity extends AppCompatActivity {
    public int iconIndex;
    public ViewGroup layoutIssues;
    public View layoutMain;
    public View layoutSafeStatus;
    public View layoutHeader;
    public View layoutDetails;
    private final List<Integer> issueIcons = new ArrayList<Integer>();
    private final Handler handler = new Handler();
    private boolean backLocked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        layoutMain = findViewById(R.id.safe_main);
        layoutHeader = layoutMain;
        layoutDetails = findViewById(R.id.safe_details);
        layoutSafeStatus = findViewById(R.id.safe_status);
        layoutIssues = (ViewGroup) findViewById(R.id.safe_issues);
        findViewById(R.id.safe_back).setOnClickListener(new SafeBackClickListener(this));
        ImageView logo = (ImageView) findViewById(R.id.safe_logo);
        Animation intro = AnimationUtils.loadAnimation(this, R.anim.scan_intro);
        intro.setAnimationListener(new SafeLogoAnimationListener(this, logo, (ImageView) findViewById(R.id.safe_check)));
        logo.startAnimation(intro);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the security or developer settings: the cards follow what is on now.
        if (requestCode == 0) {
            refresh(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (!backLocked) {
            super.onBackPressed();
        }
    }

    /** Lists the cards for the settings that are on now, plus the ad card, and adds them one by one. */
    public static void refresh(SafeActivity activity) {
        activity.issueIcons.clear();
        if (Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1) {
            activity.issueIcons.add(R.layout.item_security_issue_user);
        }
        if (Settings.Global.getInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            activity.issueIcons.add(R.layout.item_security_issue_dev);
        }
        activity.issueIcons.add(R.layout.item_security_ad);
        activity.layoutIssues.removeAllViews();
        activity.iconIndex = 0;
        activity.handler.post(new SafeInflateRunnable(activity, activity.handler));
    }

    public static List<Integer> getIssueIcons(SafeActivity activity) {
        return activity.issueIcons;
    }

    public static void unlockBack(SafeActivity activity) {
        activity.backLocked = false;
    }

    /** The check mark's turn: when it ends, the main block moves into place. */
    public static void animateView(SafeActivity activity, ImageView view) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.scan_intro);
        animation.setAnimationListener(new SafeTranslateAnimationListener(activity, activity.layoutMain));
        view.startAnimation(animation);
    }
}
