/*
 * Reports the current Wi-Fi connection: name, IPv4 address, MAC, link speed and the security type
 * worked out from the latest scan results, plus a status bar whose text and color depend on that
 * type. onCreate sets the layout, starts a native ad load with a ScanWifiNativeAdListener, reads
 * WifiManager once, and writes every field; nothing refreshes afterwards. The static helpers take
 * the activity as an argument and expose or fill its private ad state from outside the class.
 * bindNativeAd and loadExpressAd look up views in activity_wifiscanresult, so they need
 * setContentView to have run first.
 */
package com.rendatra.ui.activity.result;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import com.rendatra.R;
import java.util.ArrayList;
import java.util.List;

import unnamed.ScanWifiBannerAdListener;
import unnamed.ScanWifiChildListener;
import unnamed.ScanWifiNativeAdListener;

public class ScanWifiResultActivity extends AppCompatActivity {

    TextView ssidView;
    TextView ipView;
    TextView macView;
    TextView speedView;
    TextView securityView;

    LinearLayout statusBar;
    TextView statusText;

    // Native FAN
    private NativeAd nativeAd;
    /**
     * Fixed label returned by getTag; this class does not read it itself.
     */
    private String tag = "NATIVE FAN";

    public static String getTag(ScanWifiResultActivity activity) {
        return activity.tag;
    }

    /**
     * Unregisters the ad from earlier views before inflating and registering a new card; each call
     * adds another card and another AdChoicesView at index 0.
     */
    public static void bindNativeAd(ScanWifiResultActivity activity, NativeAd nativeAd) {
        nativeAd.unregisterView();


        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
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

        // Child changes of the media view are reported to a ScanWifiChildListener holding this
        // activity.
        nativeAdMedia.setOnHierarchyChangeListener(new ScanWifiChildListener(activity));

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);

        // INVISIBLE keeps the button's space; only the title and this button are registered as
        // clickable.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    // Banner Ads
    public static void loadExpressAd(ScanWifiResultActivity activity){
        // R.id.adView is the express banner in the layout, separate from the private adView field
        // set by bindNativeAd.
        NativeExpressAdView adView = (NativeExpressAdView)activity.findViewById(R.id.adView);
        adView.setAdListener(new ScanWifiBannerAdListener(activity,adView));
        adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID").build());
    }

    public static NativeAd getNativeAd(ScanWifiResultActivity activity) {return activity.nativeAd;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifiscanresult);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 페북 광고 추가
        AdSettings.addTestDevice("YOUR_FAN_TEST_DEVICE_ID");
        // The load is asynchronous with no media cached up front; results go to the
        // ScanWifiNativeAdListener.
        nativeAd = new NativeAd(this,"YOUR_WIFI_RESULT_PLACEMENT_ID");
        nativeAd.setAdListener(new ScanWifiNativeAdListener(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);


        ssidView = (TextView) findViewById(R.id.ssid_view);
        ipView = (TextView) findViewById(R.id.ip_view);
        macView = (TextView) findViewById(R.id.mac_view);
        speedView = (TextView) findViewById(R.id.speed_view);
        securityView = (TextView) findViewById(R.id.security_view);

        statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusText = (TextView) findViewById(R.id.status_text);


        // 와이파이 매니저 객체 불러오기
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress packs the address with its first octet in the lowest byte, so the shifts
        // read bytes upward. For example, 0x0101A8C0 gives 192.168.1.1. Masking with 0xff keeps
        // each octet in the 0 to 255 range even after the arithmetic shift of a negative int, and
        // with no address the int is 0, giving 0.0.0.0.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipNumber = wifiInfo.getIpAddress();
        String ipFormat = String.format(
                "%d.%d.%d.%d",
                (ipNumber & 0xff),
                (ipNumber >> 8 & 0xff),
                (ipNumber >> 16 & 0xff),
                (ipNumber >> 24 & 0xff));
        // Holds the results of the latest scan and may be null, which the loop below guards.
        List<ScanResult> scanResults = wifiManager.getScanResults();


        // The connected name comes back in double quotes when it is readable text, so the first
        // and last characters are dropped: "Home" with its quotes becomes Home. Names without a
        // leading quote are used as returned.
        String SSID = wifiInfo.getSSID();
        if(SSID.startsWith("\"")){
            SSID = SSID.substring(1, SSID.length()-1);
        }

        // Stays NO unless a scan result with the same name carries a recognized keyword.
        String ENCRYPT = "NO";

        if(scanResults != null) {
            for (ScanResult r : scanResults) {
                // Every access point with this name is checked, and a later match with a keyword
                // overwrites an earlier one, so with two same-named networks the last one in the
                // list decides.
                if(SSID.equals(r.SSID)){
                    String capabilities = r.capabilities;
                    Log.d("ENCRYPT", r.SSID + " capabilities : " + capabilities);

                    // WPA2 is tested before WPA because a string containing "WPA2" also contains
                    // "WPA"; RSN, its standard's name, is how networks that give no WPA label show
                    // it. An open network, or no matching scan result, leaves "NO".
                    if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
                        ENCRYPT = "WPA2";
                    } else if (capabilities.contains("WPA")) {
                        ENCRYPT = "WPA";
                    } else if (capabilities.contains("WEP")) {
                        ENCRYPT = "WEP";
                    }
                }

            }
        }

        ssidView.setText(SSID);
        ipView.setText(ipFormat);
        // Appending an empty string turns a null MAC into the text null instead of passing null.
        macView.setText(wifiInfo.getMacAddress() + "");

        // The speed is in Mbps; if getLinkSpeed is absent at runtime, the view shows NULLMbps.
        String speed = "NULL";
        try{
            speed = wifiInfo.getLinkSpeed() + "";
        } catch (NoSuchMethodError ignored){

        }
        speedView.setText(speed + "Mbps");
        securityView.setText(ENCRYPT);

        // Only WPA and WPA2 get the public-wifi text and the first color; WEP and NO both get the
        // hacking-wifi text and the second color.
        if(ENCRYPT.equals("WPA2") || ENCRYPT.equals("WPA")){
            statusText.setText(getString(R.string.description_public_wifi));
            statusBar.setBackgroundColor(Color.parseColor("#0277BD"));
        } else {
            statusText.setText(getString(R.string.description_hacking_wifi));
            statusBar.setBackgroundColor(Color.parseColor("#E65100"));
        }

    }

    /**
     * Both stay null until bindNativeAd runs and then hold the newest card and its container.
     */
    private LinearLayout adView;
    private LinearLayout adContainer;



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and behaves like Back; the
        // superclass result is returned in all cases.
        switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
