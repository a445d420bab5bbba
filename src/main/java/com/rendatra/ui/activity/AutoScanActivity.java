/*
 * Shows a scanning screen for the package named in the static pendingPackage field, loads a native
 * ad, fills in that app's icon and label, and starts ScanRunnable on a background thread. Views
 * and state are public so the helper classes given this activity can reach them. A
 * ScanResultHandler bound to this activity is exposed through getHandler.
 */
package com.rendatra.ui.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatra.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import unnamed.AppInfo;
import unnamed.ErrorReporter;
import unnamed.FinishClickListener;
import unnamed.ScanAdLoadListener;
import unnamed.ScanResultHandler;
import unnamed.ScanRunnable;
import unnamed.UninstallClickListener;

public class AutoScanActivity extends AppCompatActivity {
    /**
     * Set by ReceiverPackage before it starts this activity. It defaults to an empty string rather
     * than null.
     */
    public static String pendingPackage = "" ;

    public LinearLayout scanningLayout ;
    public LinearLayout resultLayout ;
    ImageView iconView;
    ImageView smallIconView;
    TextView labelView;
    public TextView statusText;
    public Button actionButton;
    ImageView closeButton;
    PackageManager packageManager;
    public NativeExpressAdView adView;

    public AppInfo appInfo;
    public boolean scanFinished = false;

    private String logTag = "NATIVE FAN";
    /**
     * Static and taking the activity, so outside classes can reach the private handler.
     */
    public static Handler getHandler(AutoScanActivity activity){return activity.uiHandler;}
    private Handler uiHandler = new ScanResultHandler(this);

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_scan_activity);
        NativeExpressAdView nativeAdView = (NativeExpressAdView) findViewById(R.id.main_ad);
        nativeAdView.setAdListener(new ScanAdLoadListener(this, nativeAdView));
        nativeAdView.loadAd(new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .build());
        // init layout:
        scanningLayout = (LinearLayout) findViewById(R.id.scanning_layout);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        // The scanning view starts visible and the result view hidden.
        scanningLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);


        packageManager = this.getPackageManager();
        // finish() does not return from onCreate, so the setup below still runs in this case.
        if (pendingPackage == null) {
            this.finish();
        }
        appInfo = new AppInfo(pendingPackage);
        appInfo.setPackageName(pendingPackage);

        iconView = findViewById(R.id.app_icon);
        smallIconView = findViewById(R.id.icon);
        labelView = findViewById(R.id.app_name);
        statusText = findViewById(R.id.status_text);
        actionButton = findViewById(R.id.action_button);
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new FinishClickListener(this));



        // A lookup failure, e.g. the package no longer being installed, is reported and leaves the
        // layout's default icon and label.
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(appInfo.packageName, 0);
            Drawable icon = packageManager.getApplicationIcon(info);
            smallIconView.setImageDrawable(icon);
            labelView.setText(packageManager.getApplicationLabel(info));
        } catch (Exception ex) {ErrorReporter.report(ex);}
        actionButton.setOnClickListener(new UninstallClickListener(this));

        // Only NameNotFoundException is caught here; any other exception from this lookup
        // propagates out of onCreate.
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(appInfo.packageName, 0);
            Drawable icon = packageManager.getApplicationIcon(info);
            iconView.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) { ErrorReporter.report(e); }

        // The scan thread starts only after every view and listener is set up, and ScanRunnable
        // receives this activity.
        Thread scanTask = new Thread(new ScanRunnable(this));
        scanTask.start();

    }
}
