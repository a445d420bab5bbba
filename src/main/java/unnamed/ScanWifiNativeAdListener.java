/*
 * Receives native ad events for the Wi-Fi scan result screen and logs each one under the
 * activity's tag. A load failure calls ScanWifiResultActivity.loadExpressAd to request another ad.
 * A successful load, if the ad is the one the activity currently holds, starts the media download
 * and binds the ad into the screen.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.result.ScanWifiResultActivity;

public final class ScanWifiNativeAdListener implements NativeAdListener {
    final ScanWifiResultActivity activity;

    public ScanWifiNativeAdListener(ScanWifiResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e(ScanWifiResultActivity.getTag(this.activity), "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e(ScanWifiResultActivity.getTag(this.activity), "Native ad failed to load: " + adError.getErrorMessage());
        // The fallback request is made from inside the error callback, so every native failure
        // leads to exactly one express-ad load.
        ScanWifiResultActivity.loadExpressAd(this.activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(ScanWifiResultActivity.getTag(this.activity), "Native ad is loaded and ready to be displayed!");
        // The null check comes first, and the identity test then stops an ad other than the one
        // the activity now stores from being bound.
        if (ScanWifiResultActivity.getNativeAd(this.activity) != null && ScanWifiResultActivity.getNativeAd(this.activity) == ad) {
            // The media download starts before binding; onMediaDownloaded logs once all assets
            // have arrived.
            ScanWifiResultActivity.getNativeAd(this.activity).downloadMedia();
            ScanWifiResultActivity.bindNativeAd(this.activity, ScanWifiResultActivity.getNativeAd(this.activity));
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(ScanWifiResultActivity.getTag(this.activity), "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(ScanWifiResultActivity.getTag(this.activity), "Native ad impression logged!");
    }
}
