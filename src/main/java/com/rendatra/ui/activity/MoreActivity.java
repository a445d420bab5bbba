package com.rendatra.ui.activity;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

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
        activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
    }

    public static void showNativeAd(MoreActivity activity, NativeAd nativeAd) {
        nativeAd.unregisterView();
        LinearLayout container = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        View adView = LayoutInflater.from(activity).inflate(R.layout.applock_ad_unit_native_ad, container, false);
        container.addView(adView);
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(activity, nativeAd, true), 0);
        MediaView media = (MediaView) adView.findViewById(R.id.native_ad_media);
        media.setOnHierarchyChangeListener(new MoreImageAdjustListener(activity));
        TextView title = (TextView) adView.findViewById(R.id.native_ad_title);
        title.setText(nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(nativeAd.getSponsoredTranslation());
        Button action = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        action.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        action.setText(nativeAd.getAdCallToAction());
        List<View> clickable = new ArrayList<View>();
        clickable.add(title);
        clickable.add(action);
        nativeAd.registerViewForInteraction(adView, media, (AdIconView) adView.findViewById(R.id.native_ad_icon), clickable);
    }
}
