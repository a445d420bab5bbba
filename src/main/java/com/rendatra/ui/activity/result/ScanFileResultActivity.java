/*
 * Shows the outcome of a file scan: a title line built from the static scanCount and results, a
 * list driven by ScanFileListAdapter, a native ad, and an express banner. onCreate sets the
 * layout, starts the native ad load with a ScanFileNativeAdListener, fills the title, and installs
 * the adapter. The static helpers take the activity as an argument and expose or fill its private
 * ad state from outside the class. bindNativeAd and loadExpressAd look up views in
 * activity_filescanresult, so they only work after onCreate has called setContentView.
 */
package com.rendatra.ui.activity.result;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import java.util.ArrayList;
import java.util.List;

import unnamed.ApkInfo;
import unnamed.AppPrefs;
import unnamed.ScanFileBannerAdListener;
import unnamed.ScanFileChildListener;
import unnamed.ScanFileListAdapter;
import unnamed.ScanFileNativeAdListener;

public class ScanFileResultActivity extends AppCompatActivity {
    /**
     *
     * results : 검색된 검사 결과를 리스트로 가지고 있는 static Array List
     * scanCount : 총 검사한 파일 수
     *
     */

    public static ArrayList<ApkInfo> results;
    /**
     * Static, so it keeps the last value written by whatever runs the scan; onCreate reads it
     * once, and a later change shows only when the screen is created again.
     */
    public static int scanCount=0;

    TextView titleView;
    ListView listView;

    // Native FAN
    private NativeAd nativeAd;
    /**
     * Fixed label returned by getTag; nothing in this class uses it itself.
     */
    private String tag = "NATIVE FAN";

    public static String getTag(ScanFileResultActivity activity) {
        return activity.tag;
    }

    /**
     * Detaches the ad from any views it was bound to before, then inflates a fresh card and
     * registers it. Each call adds one more card to the container and one more AdChoicesView at
     * index 0 of its container.
     */
    public static void bindNativeAd(ScanFileResultActivity activity, NativeAd nativeAd) {
        nativeAd.unregisterView();
        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        // The container is passed so the card gets that parent's layout params, but attachToRoot
        // is false because the next line adds it explicitly.
        activity.adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_card, activity.adContainer, false);
        activity.adContainer.addView(activity.adView);
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(),nativeAd,true);
        adChoicesContainer.addView(adChoicesView,0);
        AdIconView nativeAdIcon = (AdIconView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);
        TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);

        // Changes to the media view's children are reported to a ScanFileChildListener holding
        // this activity.
        nativeAdMedia.setOnHierarchyChangeListener(new ScanFileChildListener(activity));

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();

        // Only the title and the call-to-action button are clickable; the body and sponsored label
        // are filled in but not registered for clicks.
        clickableViews.add(nativeAdTitle);

        // INVISIBLE keeps the button's space in the card, unlike GONE, and the text is set either
        // way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        clickableViews.add(nativeAdCallToAction);

        // Binds the card, media view, icon and clickable views to this ad so the ad library can
        // handle its impressions and clicks.
        nativeAd.registerViewForInteraction(
                activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    // Banner Ads
    public static void loadExpressAd(ScanFileResultActivity activity){
        // R.id.adView here is the express banner in the layout, not the private adView field that
        // bindNativeAd fills.
        NativeExpressAdView adView = (NativeExpressAdView)activity.findViewById(R.id.adView);
        adView.setAdListener(new ScanFileBannerAdListener(activity,adView));
        // Requests carrying this test device id make that device receive test ads rather than live
        // ones.
        adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
    }

    /**
     * Returns null until onCreate has created the ad.
     */
    public static NativeAd getNativeAd(ScanFileResultActivity activity) {return activity.nativeAd;}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filescanresult);

        // Requires a theme that supplies an action bar; getSupportActionBar returns null otherwise
        // and this call would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // 페북 광고 추가
        AdSettings.addTestDevice("YOUR_FAN_TEST_DEVICE_ID");
        // The load is asynchronous and MediaCacheFlag.NONE asks for no media to be cached up
        // front; the outcome goes to the ScanFileNativeAdListener.
        nativeAd = new NativeAd(this,"YOUR_FILE_RESULT_PLACEMENT_ID");
        nativeAd.setAdListener(new ScanFileNativeAdListener(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);


        // Title
        titleView = (TextView) findViewById(R.id.textTitle);
        // results is static and filled by the file scan. For example, 120 scanned files and 3
        // results give "<scancount label> 120", a newline, then "<description> 3". A screen
        // restored after its process was ended has no scan behind it and lists nothing.
        if (results == null) {
            results = new ArrayList<>();
        }
        titleView.setText(getString(R.string.filescanresult_description_scancount) +" " + scanCount + "\n" + getString(R.string.filescanresult_description) +" " + results.size());

        listView = (ListView) findViewById(R.id.filescanresultlist);
        ScanFileListAdapter adapter = new ScanFileListAdapter(this);
        listView.setAdapter(adapter);

        AppPrefs.refreshList(listView);

    }

    /**
     * Both are null until bindNativeAd runs, and each bind replaces them with the newest card and
     * its container.
     */
    private LinearLayout adView;
    private LinearLayout adContainer;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and acts like Back; the
        // superclass result is still returned for every item.
        switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
