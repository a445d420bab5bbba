/*
 * Receives native ad events for SpeedActivity and logs each one under the fixed tag "FAN NATIVE".
 * A load failure calls SpeedActivity.loadBannerAd to request another ad. A successful load, if the
 * ad is the one the activity currently holds, starts the media download and shows the ad.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedNativeAdListener implements NativeAdListener {
    final SpeedActivity activity;

    public SpeedNativeAdListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e("FAN NATIVE", "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("FAN NATIVE", "Native ad failed to load: " + adError.getErrorMessage());
        // The banner request is made from inside the error callback, so each native failure
        // triggers one banner load.
        SpeedActivity.loadBannerAd(this.activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("FAN NATIVE", "Native ad is loaded and ready to be displayed!");
        // The null check comes first, and the identity test then stops an ad other than the one
        // the activity now stores from being shown.
        if (SpeedActivity.getNativeAd(this.activity) != null && SpeedActivity.getNativeAd(this.activity) == ad) {
            // The media download starts before display; onMediaDownloaded logs once all assets
            // have arrived.
            SpeedActivity.getNativeAd(this.activity).downloadMedia();
            SpeedActivity.showNativeAd(this.activity, SpeedActivity.getNativeAd(this.activity));
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("FAN NATIVE", "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("FAN NATIVE", "Native ad impression logged!");
    }
}
