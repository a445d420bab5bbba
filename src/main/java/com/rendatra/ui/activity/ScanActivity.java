/*
 * Runs the full scan screen. onCreate settles the app total, finds the views, builds a Scanner
 * whose FullScanListener reports back, and starts the radar intro and a ProgressAnimator on the
 * local handler. Most state is public or reached through static accessors, so handlers and
 * listeners in other classes can update the counters, lists and views. finishScan runs once and
 * hands the end of the scan to animation listeners, with openSafeActivity and showScanResult as
 * the two result screens. A native ad loads at the same time, loadBannerAd is the fallback, and
 * inflateNativeAd is shared with the monitor and tools screens.
 */
package com.rendatra.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.rendatra.R;
import com.rendatra.ui.custom.CustomBackgroudColorAnimation;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppListAdapter;
import unnamed.AppPrefs;
import unnamed.ScanDevSettingsClickListener;
import unnamed.DistrustfulItemClickListener;
import unnamed.HideAppInfoListener;
import unnamed.ImageAdjustListener;
import unnamed.ProgressAnimator;
import unnamed.ScanAnimationListener;
import unnamed.ScanAppHandler;
import unnamed.ScanBackClickListener;
import unnamed.ScanBannerAdListener;
import unnamed.ScanCountHandler;
import unnamed.ScanEndListener;
import unnamed.ScanHeaderBackClickListener;
import unnamed.ScanNativeAdListener;
import unnamed.ScanProgressHandler;
import unnamed.FullScanListener;
import unnamed.Scanner;
import unnamed.ScanSecuritySettingsClickListener;
import unnamed.StartScanClickListener;
import unnamed.VirusItemClickListener;
import unnamed.VirusListAdapter;

/**
 * Full scan of the installed apps (those with "total" from home, or counted here when started without it).
 * It ends on the safe screen, or on the lists of threats and of apps that could not be verified.
 */
public class ScanActivity extends AppCompatActivity {
    public TextView textAppName;
    public TextView textAppScan;
    public TextView textViewPerCent;
    public TextView textTotalVirus;
    public TextView textTotalApp;
    public ImageView imageIconApp;
    public ProgressBar progressOne;
    public ProgressBar progressTwo;
    public ProgressBar progressThree;
    public CustomBackgroudColorAnimation backgroundAnimation;
    public int pendingSteps;
    /**
     * Set only in finishScan, to the size of appList at that moment.
     */
    public int totalVirusFound;
    public int totalAppScanned;
    /**
     * All three handlers are bound to the main thread when the activity is constructed, so work
     * from the scan thread can reach the views through them; onDestroy clears only the local
     * handler, not these.
     */
    public Handler stopHandler = new ScanAppHandler(this);
    public Handler scanHandler = new ScanProgressHandler(this);
    public Handler radarHandler = new ScanCountHandler(this);
    public View layoutAppInfo;
    public Activity hostActivity;
    private Scanner scanner;
    /**
     * Held only through setScanThread and getScanThread; this class does not start it.
     */
    private Thread scanThread;
    /**
     * Fixed in onCreate and exposed through getTotalAppCount.
     */
    private int totalAppCount;
    /**
     * The two counters change only through their increment methods, and this class never resets
     * them.
     */
    private int scannedCount;
    private int processedCount;
    /**
     * Guards finishScan so its end animations start at most once.
     */
    private boolean finished;
    /**
     * Despite the name, this list holds the threats: finishScan counts it as totalVirusFound, and
     * showScanResult shows it through VirusListAdapter.
     */
    private final ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
    /**
     * Holds the apps that could not be verified; showScanResult shows it through AppListAdapter.
     */
    private final ArrayList<AppInfo> virusList = new ArrayList<AppInfo>();
    /**
     * Belongs to this activity alone; onDestroy drops every pending post and message on it.
     */
    private final Handler handler = new Handler();
    private NativeAd nativeAd;
    private String nativeAdTag = "NATIVE_SCAN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_all);
        hostActivity = this;
        // The extra defaults to -1, so only a missing or negative total is recounted, while an
        // intent carrying 0 keeps 0. Example: launched without "total", the -1 sends the count to
        // countScannedApps.
        totalAppCount = getIntent().getIntExtra("total", -1);
        if (totalAppCount < 0) {
            totalAppCount = MainActivity.countScannedApps(this);
        }
        textAppName = (TextView) findViewById(R.id.scan_app_name);
        textAppScan = (TextView) findViewById(R.id.scan_app_count);
        textViewPerCent = (TextView) findViewById(R.id.scan_percent);
        textTotalVirus = (TextView) findViewById(R.id.scan_threat_count);
        textTotalApp = (TextView) findViewById(R.id.scan_total);
        imageIconApp = (ImageView) findViewById(R.id.scan_app_icon);
        progressOne = (ProgressBar) findViewById(R.id.scan_progress_one);
        progressTwo = (ProgressBar) findViewById(R.id.scan_progress_two);
        progressThree = (ProgressBar) findViewById(R.id.scan_progress_three);
        layoutAppInfo = findViewById(R.id.scan_app_info);
        backgroundAnimation = new CustomBackgroudColorAnimation(this, getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary), (RelativeLayout) findViewById(R.id.scan_root));
        findViewById(R.id.scan_back).setOnClickListener(new ScanHeaderBackClickListener(this));
        findViewById(R.id.scan_stop).setOnClickListener(new StartScanClickListener(this));

        // Built with the application context, and its listener is assigned right away, before the
        // radar intro whose listener runs next.
        scanner = new Scanner(getApplicationContext());
        scanner.listener = new FullScanListener(this);
        Animation intro = AnimationUtils.loadAnimation(this, R.anim.scan_intro);
        // ScanAnimationListener takes over when the radar intro ends.
        intro.setAnimationListener(new ScanAnimationListener(this));
        findViewById(R.id.scan_radar).startAnimation(intro);
        // The animator is given this same handler, so the clearing in onDestroy also removes
        // anything it still has queued.
        handler.post(new ProgressAnimator(this, handler));

        AdSettings.addTestDevice("YOUR_FAN_TEST_DEVICE_ID");
        nativeAd = new NativeAd(this, "YOUR_FAN_PLACEMENT_ID_SCAN");
        nativeAd.setAdListener(new ScanNativeAdListener(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    @Override
    protected void onDestroy() {
        // Leaving stops the walk after the app in progress.
        Scanner.enable();
        // Passing null removes every callback and message on this handler, not just one runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static void setScanThread(ScanActivity activity, Thread thread) {
        activity.scanThread = thread;
    }

    public static Thread getScanThread(ScanActivity activity) {
        return activity.scanThread;
    }

    public static Scanner getScanner(ScanActivity activity) {
        return activity.scanner;
    }

    public static int getTotalAppCount(ScanActivity activity) {
        return activity.totalAppCount;
    }

    public static int getScannedCount(ScanActivity activity) {
        return activity.scannedCount;
    }

    public static void incrementScannedCount(ScanActivity activity) {
        activity.scannedCount++;
    }

    public static int getProcessedCount(ScanActivity activity) {
        return activity.processedCount;
    }

    public static void incrementProcessedCount(ScanActivity activity) {
        activity.processedCount++;
    }

    public static ArrayList<AppInfo> getAppList(ScanActivity activity) {
        return activity.appList;
    }

    public static ArrayList<AppInfo> getVirusList(ScanActivity activity) {
        return activity.virusList;
    }

    /**
     * Compares with this app's own package name, so callers can tell the app's own package from
     * the others.
     */
    public static boolean isSelfPackage(ScanActivity activity, String packageName) {
        return activity.getPackageName().equals(packageName);
    }

    /** The scan is over (every app scanned, or stopped): the app info leaves, then the result shows. */
    public static void finishScan(ScanActivity activity) {
        // Both completion and a stop can reach this point; the flag makes the second call return
        // at once.
        if (activity.finished) {
            return;
        }
        activity.finished = true;
        // The threat count comes from the size of appList, not from a running counter.
        activity.totalVirusFound = activity.appList.size();
        Animation hide = AnimationUtils.loadAnimation(activity, R.anim.scan_end);
        hide.setAnimationListener(new HideAppInfoListener(activity));
        activity.layoutAppInfo.startAnimation(hide);
        // A second load of the same resource, because one Animation object carries a single
        // listener and its own timing, and each view needs its own.
        Animation end = AnimationUtils.loadAnimation(activity, R.anim.scan_end);
        end.setAnimationListener(new ScanEndListener(activity));
        activity.findViewById(R.id.scan_radar).startAnimation(end);
    }

    public static void openSafeActivity(ScanActivity activity) {
        activity.startActivity(new Intent(activity, SafeActivity.class));
        activity.finish();
    }

    /** Named threats (result 3) and apps that could not be verified offline (result 4), each in its list. */
    public static void showScanResult(ScanActivity activity) {
        // Swaps the progress layout for the result layout.
        activity.findViewById(R.id.scan_progress_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.scan_result_layout).setVisibility(View.VISIBLE);
        ListView threatList = (ListView) activity.findViewById(R.id.scan_threat_list);
        VirusListAdapter threatAdapter = new VirusListAdapter(activity, activity.appList);
        threatList.setAdapter(threatAdapter);
        // Each list's click listener is given its own adapter and list view.
        threatList.setOnItemClickListener(new VirusItemClickListener(activity, threatAdapter, threatList));
        AppPrefs.refreshList(threatList);
        ListView unverifiedList = (ListView) activity.findViewById(R.id.scan_unverified_list);
        AppListAdapter unverifiedAdapter = new AppListAdapter(activity, activity.virusList);
        unverifiedList.setAdapter(unverifiedAdapter);
        unverifiedList.setOnItemClickListener(new DistrustfulItemClickListener(activity, unverifiedAdapter, unverifiedList));
        AppPrefs.refreshList(unverifiedList);
        activity.findViewById(R.id.scan_security_settings).setOnClickListener(new ScanSecuritySettingsClickListener(activity));
        activity.findViewById(R.id.scan_dev_settings).setOnClickListener(new ScanDevSettingsClickListener(activity));
        // Replaces the back listener set in onCreate, so back on the result view goes through
        // ScanBackClickListener.
        activity.findViewById(R.id.scan_back).setOnClickListener(new ScanBackClickListener(activity));
    }

    public static String getNativeAdTag(ScanActivity activity) {
        return activity.nativeAdTag;
    }

    public static NativeAd getNativeAd(ScanActivity activity) {
        return activity.nativeAd;
    }

    public static void loadBannerAd(ScanActivity activity) {
        NativeExpressAdView adView = (NativeExpressAdView) activity.findViewById(R.id.banner_ad_container);
        adView.setAdListener(new ScanBannerAdListener(activity, adView));
        adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
    }

    public static void showNativeAd(ScanActivity activity, NativeAd nativeAd) {
        inflateNativeAd(activity, nativeAd, new ImageAdjustListener(activity));
    }

    /** Fills the screen's native_ad_container with the ad unit for nativeAd (the tools screens share it). */
    static void inflateNativeAd(Activity activity, NativeAd nativeAd, ViewGroup.OnHierarchyChangeListener mediaListener) {
        // Detaches the ad from any view it was registered on before binding it to the new one.
        nativeAd.unregisterView();
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        // Inflated with the container as parent so layout params apply, but with attachToRoot
        // false, then added explicitly.
        View adView = LayoutInflater.from(activity).inflate(R.layout.applock_ad_unit_native_ad, container, false);
        container.addView(adView);
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(activity, nativeAd, true), 0);
        MediaView media = (MediaView) adView.findViewById(R.id.native_ad_media);
        media.setOnHierarchyChangeListener(mediaListener);
        TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
        title.setText(nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.getSponsoredTranslation());
        Button action = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        // INVISIBLE keeps the button's space when the ad has no call to action, so the layout does
        // not shift.
        action.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        action.setText(nativeAd.getAdCallToAction());
        List<View> clickable = new ArrayList<View>();
        clickable.add(title);
        clickable.add(action);
        // Only the title and the call-to-action button are clickable; the body and social context
        // text are not in the list.
        nativeAd.registerViewForInteraction(adView, media, (AdIconView) adView.findViewById(R.id.native_ad_icon), clickable);
    }
}
