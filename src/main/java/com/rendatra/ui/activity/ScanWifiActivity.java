/*
 * Shows a Wi-Fi scan progress screen with a native ad and a banner ad, then hands off to
 * ScanWifiResultActivity. The handler, a WifiScanHandler, is created in the constructor, so it is
 * set before onCreate runs and before any thread started there could use it. onCreate requests the
 * native ad first, then starts the progress animation, wires the status text to
 * WifiScanClickListener and starts a thread running WifiScanDelayTask. finishToResult opens the
 * result screen and closes this one. The static helpers take the activity as a parameter and read
 * or write its private ad fields.
 */
package com.rendatra.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.rendatra.R;
import com.rendatra.ui.activity.result.ScanWifiResultActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.content.ContextCompat;
import unnamed.WifiAdBannerListener;
import unnamed.WifiImageAdjustListener;
import unnamed.WifiNativeAdListener;
import unnamed.WifiScanClickListener;
import unnamed.WifiScanDelayTask;
import unnamed.WifiScanHandler;

public class ScanWifiActivity extends AppCompatActivity {

    public boolean scanCancelled = false;
    TextView titleView;
    TextView statusView;
    /**
     * Public so other classes can post messages to it; it is assigned once, in the constructor.
     */
    public Handler handler;

    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout adView;
    private String placementTag = "NATIVE FAN";

    public ScanWifiActivity() {
        this.handler = new WifiScanHandler(this);
    }


    /**
     * finish() removes this screen from the back stack, so pressing back on the results does not
     * return to the scan.
     */
    public static void finishToResult(ScanWifiActivity activity) {
        activity.startActivity(new Intent(activity.getApplicationContext(), ScanWifiResultActivity.class));
        activity.finish();
    }


    /**
     * Binds a loaded native ad into a newly inflated layout; unregisterView comes first so the ad
     * is not left bound to earlier views. Each call appends another copy to the container.
     */
    public static void showNativeAd(final ScanWifiActivity activity, NativeAd nativeAd) {
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

        activity.adView = (LinearLayout) inflater.inflate(R.layout.applock_ad_unit_native_ad, activity.adContainer, false);
        activity.adContainer.addView(activity.adView);
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(), nativeAd, true);
        // The AdChoices view goes in front of any existing children of its container.
        adChoicesContainer.addView(adChoicesView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);
        TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        nativeAdMedia.setOnHierarchyChangeListener(new WifiImageAdjustListener(activity));
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // INVISIBLE keeps the button's space, so the layout stays the same whether or not there is
        // a call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // Only the title and the button take clicks; the media and icon views are passed
        // separately.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public static String getPlacementTag(ScanWifiActivity activity) {
        return activity.placementTag;
    }

    /**
     * Finds the banner view, attaches WifiAdBannerListener, and requests an ad with a test device
     * added.
     */
    public static void loadBannerAd(ScanWifiActivity activity) {
        NativeExpressAdView mAdView =
                (NativeExpressAdView) activity.findViewById(R.id.banner_ad_container);
        mAdView.setAdListener(new WifiAdBannerListener(activity, mAdView));
        mAdView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
    }

    /**
     * Returns null until onCreate has created the ad.
     */
    public static NativeAd getNativeAd(ScanWifiActivity activity) {
        return activity.nativeAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the layout extends behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        setContentView(R.layout.activity_wifi);
        // Unlike the file scan screen, the native ad is requested before the views are looked up
        // and before the background thread starts.
        AdSettings.addTestDevice("YOUR_FAN_TEST_DEVICE_ID");
        nativeAd = new NativeAd(this, "YOUR_FAN_PLACEMENT_ID_WIFI");
        nativeAd.setAdListener(new WifiNativeAdListener(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
        final CircularProgressView progressView = (CircularProgressView) findViewById(
                R.id.progress_view);
        progressView.startAnimation();
        titleView = (TextView) findViewById(R.id.text_progress_title);
        statusView = (TextView) findViewById(R.id.text_virus_status);
        statusView.setOnClickListener(new WifiScanClickListener(this));
        // The delay task runs on its own thread so the UI thread stays free to animate.
        Thread thread = new Thread(new WifiScanDelayTask(this));
        thread.start();
    }
}
