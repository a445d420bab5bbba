/*
 * Builds the permission monitor: four PermissionScanFragment instances, each given one group code
 * as an argument and placed in its own container, plus one native ad whose listener decides what
 * happens next. When the native ad fails, onNativeAdFailed loads an AdMob banner into
 * banner_ad_container instead. When it loads, showNativeAd fills the shared native ad unit through
 * ScanActivity.inflateNativeAd. The static getters give the listeners access to the private tag
 * and ad.
 */
package com.rendatra.ui.activity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.rendatra.R;

import unnamed.ImageChildAdjustListener;
import unnamed.MonitorBackClickListener;
import unnamed.MonitorBannerAdListener;
import unnamed.MonitorNativeAdListener;
import unnamed.PermissionScanFragment;

/**
 * Permission monitor: the apps that request each sensitive permission group (calls and microphone, SMS,
 * contacts, location), one list each.
 */
public class MonitorActivity extends AppCompatActivity {
    private NativeAd nativeAd;
    private String tag = "NATIVE_MONITOR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        findViewById(R.id.monitor_back).setOnClickListener(new MonitorBackClickListener(this));
        // Only on a fresh create. After recreation the fragment manager restores the fragments
        // itself, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            int[] containers = {R.id.monitor_calls, R.id.monitor_sms, R.id.monitor_contacts, R.id.monitor_location};
            // Each code is paired by index with containers, so both arrays must keep the same
            // length and order.
            int[] groups = {11, 22, 33, 44};
            for (int i = 0; i < groups.length; i++) {
                PermissionScanFragment fragment = new PermissionScanFragment();
                Bundle args = new Bundle();
                args.putInt(PermissionScanFragment.argKey, groups[i]);
                fragment.setArguments(args);
                transaction.add(containers[i], fragment);
            }
            // One commit covers all four adds.
            transaction.commit();
        }
        AdSettings.addTestDevice("YOUR_FAN_TEST_DEVICE_ID");
        nativeAd = new NativeAd(this, "YOUR_FAN_PLACEMENT_ID_MONITOR");
        nativeAd.setAdListener(new MonitorNativeAdListener(this));
        // Loading starts only after the listener is set, so every result of this load has a
        // listener to receive it.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    public static String getTag(MonitorActivity activity) {
        return activity.tag;
    }

    public static NativeAd getNativeAd(MonitorActivity activity) {
        return activity.nativeAd;
    }

    /** Without a native ad, the banner is asked for instead. */
    public static void onNativeAdFailed(MonitorActivity activity) {
        NativeExpressAdView adView = (NativeExpressAdView) activity.findViewById(R.id.banner_ad_container);
        adView.setAdListener(new MonitorBannerAdListener(activity, adView));
        adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
    }

    public static void showNativeAd(MonitorActivity activity, NativeAd nativeAd) {
        ScanActivity.inflateNativeAd(activity, nativeAd, new ImageChildAdjustListener(activity));
    }
}
