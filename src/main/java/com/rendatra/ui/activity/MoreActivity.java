/*
 * Wires the three tool entries to their click listeners and loads one native ad. The ad listener
 * calls back through the static getters and then either hides native_ad_container with
 * hideNativeAd or fills it through showNativeAd, which reuses ScanActivity.inflateNativeAd with
 * this screen's media listener.
 */
package com.rendatra.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.rendatra.R;

import unnamed.MoreImageAdjustListener;
import unnamed.MoreMonitorClickListener;
import unnamed.MoreNativeAdListener;
import unnamed.MoreScanFileClickListener;
import unnamed.MoreWifiClickListener;

/**
 * The tools: permission monitor, APK file scan and Wi-Fi check, with a native ad below them.
 */
public class MoreActivity extends AppCompatActivity {
    private NativeAd nativeAd;
    private String tag = "NATIVE_MORE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        findViewById(R.id.more_monitor).setOnClickListener(new MoreMonitorClickListener(this));
        findViewById(R.id.more_scan_file).setOnClickListener(new MoreScanFileClickListener(this));
        findViewById(R.id.more_wifi).setOnClickListener(new MoreWifiClickListener(this));
        AdSettings.addTestDevice("YOUR_FAN_TEST_DEVICE_ID");
        nativeAd = new NativeAd(this, "YOUR_FAN_PLACEMENT_ID_MORE");
        nativeAd.setAdListener(new MoreNativeAdListener(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    public static String getTag(MoreActivity activity) {
        return activity.tag;
    }

    public static NativeAd getNativeAd(MoreActivity activity) {
        return activity.nativeAd;
    }

    public static void hideNativeAd(MoreActivity activity) {
        // GONE rather than INVISIBLE, so the empty ad container takes no space in the layout.
        activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }

    public static void showNativeAd(MoreActivity activity, NativeAd nativeAd) {
        ScanActivity.inflateNativeAd(activity, nativeAd, new MoreImageAdjustListener(activity));
    }
}
