/*
 * Runs a speed-up screen that gathers recently used or running apps, animates their icons into a
 * spiral layout, and later shows ads. onCreate stores the launch time in SharedPreferences and
 * either goes straight to showProgress or plays a zoom-in intro handled by SpeedEndListener.
 * checkRunningApps reads usage stats on API 21 and later, or running processes on older versions,
 * and passes each app to addRunningApp, which adds an icon, counts it and sends message 1 to the
 * handler. scheduleTimeout keeps one pending 7-second Timer task, and onDestroy cancels it. The
 * static helpers take the activity as a parameter and use its fields.
 */
package com.rendatra.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.ui.activity.BaseActivity;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.rendatra.R;
import com.rendatra.ui.activity.effects.SmokeLayout;
import com.rendatra.ui.activity.effects.SpiralMoveAppLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.jetradarmobile.snowfall.SnowfallView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.AppInfo;
import unnamed.AppPrefs;
import unnamed.AppScanner;
import android.support.v4.content.ContextCompat;
import unnamed.SpeedAdBannerListener;
import unnamed.SpeedAnimEndListener;
import unnamed.SpeedBackClickListener;
import unnamed.SpeedChildImageListener;
import unnamed.SpeedEndListener;
import unnamed.SpeedFadeEndListener;
import unnamed.SpeedFadeListener;
import unnamed.SpeedNativeAdListener;
import unnamed.SpeedOutroAnimListener;
import unnamed.SpeedProgressHandler;
import unnamed.SpeedProgressTask;
import unnamed.SpeedStartRunnable;

public class SpeedActivity extends BaseActivity {

    /**
     * Holds only non-null AppInfo entries; a null app still adds an icon and counts, but is not
     * stored here.
     */
    public ArrayList<AppInfo> runningApps = new ArrayList<>();
    RelativeLayout overlayLayout;
    SnowfallView snowfallView;
    /**
     * Five slots, all filled in onCreate and handed to the smoke layout.
     */
    Drawable[] drawables = new Drawable[5];
    ArrayList<Drawable> drawableList = new ArrayList<>();
    SpiralMoveAppLayout spiralLayout;
    public SmokeLayout smokeLayout;
    public Activity activity;
    public TextView percentText;
    /**
     * Set once in onCreate from AppPrefs.countRunningApps.
     */
    public int totalApps;
    RelativeLayout layoutRoot;
    /**
     * Incremented on every addRunningApp call, null apps included.
     */
    public int scannedCount = 0;
    Timer timer;
    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout adView;

    private final String placementTag = "FAN NATIVE";
    /**
     * Created in the constructor so it is set before any scan thread sends message 1.
     */
    public Handler handler;

    public SpeedActivity() {
        this.handler = new SpeedProgressHandler(this);
    }

    /**
     * Each call starts a new thread; nothing here prevents two scans from running at once.
     */
    public static void startScan(SpeedActivity activity) {
        new Thread(new SpeedStartRunnable(activity)).start();
    }

    public static void showNativeAd(final SpeedActivity activity, NativeAd nativeAd) {
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

        activity.adView = (LinearLayout) inflater.inflate(R.layout.applock_ad_unit_native_ad, activity.adContainer, false);
        activity.adContainer.addView(activity.adView);
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(), nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);
        TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        nativeAdMedia.setOnHierarchyChangeListener(new SpeedChildImageListener(activity));
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * A cancelled Timer cannot schedule again, so the old one is cancelled and replaced; at most
     * one timeout is pending. 7 * 1000L is 7000 ms, with the long literal keeping the product a
     * long.
     */
    public static void scheduleTimeout(SpeedActivity activity) {
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        activity.timer = new Timer();
        SpeedProgressTask task = new SpeedProgressTask(activity);
        activity.timer.schedule(task, 7 * 1000L);
    }

    /**
     * addRunningApp sleeps 200 ms per app, so this blocks its caller; for 15 apps that is about 3
     * s.
     */
    public static void checkRunningApps(SpeedActivity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Without usage access, it opens the settings screen and the guide and then continues
            // at once; it does not wait for the user to grant access.
            if (!AppPrefs.hasUsageAccess(activity.getBaseContext())) {
                Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                activity.startActivity(intent);
                // The guide shows over those settings which switch to turn on.
                activity.startActivity(new Intent(activity, GuideActivity.class));
            }
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            // We get usage stats for the last 5 seconds
            List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 5000, time);
            // A null or empty list adds no apps, but the checked flag is still recorded below.
            if (stats != null && stats.size() > 0) {
                for (UsageStats appProcess : stats) {
                    // Apps on the ignore list are skipped entirely and are neither counted nor
                    // drawn.
                    if (!AppPrefs.isIgnoredApp(activity.getApplicationContext(), appProcess.getPackageName())) {
                        // A null result from loadAppInfo still adds a placeholder icon and counts.
                        AppInfo newProcess = AppScanner.loadAppInfo(activity.getApplicationContext(), appProcess.getPackageName());
                        activity.addRunningApp(newProcess);
                    }
                }
            }
        } else {
            ActivityManager am = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
            // Before API 21 the process name is used as the package name for the ignore check and
            // the lookup.
            for (ActivityManager.RunningAppProcessInfo ai : appList) {
                if (!AppPrefs.isIgnoredApp(activity.getApplicationContext(), ai.processName)) {
                    AppInfo newProcess = AppScanner.loadAppInfo(activity.getApplicationContext(), ai.processName);
                    activity.addRunningApp(newProcess);
                }
            }
        }
        // Runs after either branch, whether or not any app was added.
        AppPrefs.onRunningAppsChecked(activity.getApplicationContext());
    }

    /**
     * Swaps the progress view for the snowfall and overlay, then plays a zoom-out animation that
     * SpeedOutroAnimListener follows.
     */
    public static void showSnowfall(SpeedActivity activity) {
        activity.findViewById(R.id.view_progress).setVisibility(View.GONE);
        activity.snowfallView = (SnowfallView) activity.findViewById(R.id.snowfall);
        activity.overlayLayout = (RelativeLayout) activity.findViewById(R.id.layout_overlay);
        activity.snowfallView.setVisibility(View.VISIBLE);
        activity.overlayLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fast_zoom_out);
        animation.setAnimationListener(new SpeedOutroAnimListener(activity));
        activity.overlayLayout.startAnimation(animation);
    }

    /**
     * Shows the button area and animates the header. It also starts a new native ad load,
     * replacing any earlier NativeAd reference, so the ad is requested only when this phase
     * begins.
     */
    public static void startButtonAnimation(SpeedActivity activity) {
        ImageView backButton = (ImageView) activity.findViewById(R.id.imgBack);
        backButton.setOnClickListener(new SpeedBackClickListener(activity));
        activity.findViewById(R.id.layout_button).setVisibility(View.VISIBLE);
        Animation animationSlideIn = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fast_zoom_in);
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.rlHeader);
        animationSlideIn.setAnimationListener(new SpeedFadeEndListener(activity));
        layout.startAnimation(animationSlideIn);
        AdSettings.addTestDevice("YOUR_FAN_TEST_DEVICE_ID");
        activity.nativeAd = new NativeAd(activity, "YOUR_FAN_PLACEMENT_ID_SPEED");
        activity.nativeAd.setAdListener(new SpeedNativeAdListener(activity));
        activity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    /**
     * Setting the listener right after startAnimation still works, because the animation begins on
     * the next draw pass.
     */
    public static void startIconAnimation(SpeedActivity activity) {
        ImageView icon = (ImageView) activity.findViewById(R.id.text_gift_title);
        Animation slideUP = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.slide_up);
        icon.startAnimation(slideUP);
        slideUP.setAnimationListener(new SpeedFadeListener(activity, icon));
    }

    /**
     * Finds the banner view, attaches SpeedAdBannerListener, and requests an ad with a test device
     * added.
     */
    public static void loadBannerAd(SpeedActivity activity) {

        NativeExpressAdView mAdView =
                (NativeExpressAdView) activity.findViewById(R.id.banner_ad_container);
        mAdView.setAdListener(new SpeedAdBannerListener(activity, mAdView));
        mAdView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
    }

    /**
     * Returns null until startButtonAnimation has created the ad.
     */
    public static NativeAd getNativeAd(SpeedActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Gives other classes access to the private showProgress.
     */
    public static void updatePercentAndShow(SpeedActivity activity) {
        activity.showProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        spiralLayout = findViewById(R.id.spiral_layout);
        percentText = (TextView) findViewById(R.id.percent);
        layoutRoot = (RelativeLayout) findViewById(R.id.rl_root);
        activity = this;
        // The same drawable is loaded into all five slots.
        for (int i = 0; i < 5; i++) {
            drawables[i] = ContextCompat.getDrawable(this, R.drawable.ic_launcher_background);
        }
        smokeLayout = (SmokeLayout) findViewById(R.id.smoke_layout);
        smokeLayout.setDrawables(drawables);
        totalApps = AppPrefs.countRunningApps(getApplicationContext());
        long now = System.currentTimeMillis();
        SharedPreferences myPrefs = this.getSharedPreferences("SaveTimePreference",
                Context.MODE_PRIVATE);
        long difference;
        // Reads 0 on the first launch, which always leads to the intro animation.
        long latest = myPrefs.getLong("timeKey", 0);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        // The new time is stored before the comparison, so each launch is measured against the one
        // before it; commit writes synchronously.
        prefsEditor.putLong("timeKey", now);
        prefsEditor.commit();
        if (latest == 0) {
            difference = 0;
        } else {
            difference = now - latest;
        }
        // Skip the intro animation when the previous run was less than five minutes ago
        boolean show = false;
        // For example, a previous launch 2 minutes ago gives 120000 ms, which is under 300000, so
        // show is true; 6 minutes gives 360000, so the intro plays.
        if (latest != 0 && difference < 5 * 60 * 1000) {
            show = true;
        }
        if (show) {
            showProgress();
        } else {
            Animation animationSlideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fast_zoom_in);
            animationSlideIn.setAnimationListener(new SpeedEndListener(this));
            // setAnimation starts the animation on the root's next draw, not immediately.
            this.layoutRoot.setAnimation(animationSlideIn);
        }
    }

    /**
     * Sets the text straight to "100%" and plays the click animation on the root;
     * SpeedAnimEndListener continues from there.
     */
    private void showProgress() {
        this.percentText.setText("100%");
        Animation animationSlideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_click);
        layoutRoot.setAnimation(animationSlideIn);
        animationSlideIn.setAnimationListener(new SpeedAnimEndListener(this));
    }

    /**
     * Runs on the scanning thread for each app found; every call, even with null, adds one icon
     * and one count.
     */
    private void addRunningApp(AppInfo app) {
        if (app != null) {
            runningApps.add(app);
            if (app.icon != null) spiralLayout.addAppIcon(app.icon);
            else
                spiralLayout.addAppIcon(getApplicationContext().getResources().getDrawable(R.drawable.appicon));
        } else {
            spiralLayout.addAppIcon(getApplicationContext().getResources().getDrawable(R.drawable.appicon));
        }
        scannedCount++;
        // Sends one message 1 per app, so the handler sees exactly one message for each increment
        // of scannedCount.
        handler.sendEmptyMessage(1);
        // SystemClock.sleep ignores interrupts, so each app always costs the caller 200 ms.
        SystemClock.sleep(200);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The pending timeout would keep this screen alive on the timer's thread.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
