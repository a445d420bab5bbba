/*
 * Receives native ad events for the file-scan result screen and logs each one under the activity's
 * tag. A load failure calls ScanFileResultActivity.loadExpressAd to request another ad. A
 * successful load, if the ad is the one the activity currently holds, starts the media download
 * and binds the ad into the screen.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.result.ScanFileResultActivity;

public final class ScanFileNativeAdListener implements NativeAdListener {
    final ScanFileResultActivity activity;

    public ScanFileNativeAdListener(ScanFileResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e(ScanFileResultActivity.getTag(this.activity), "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e(ScanFileResultActivity.getTag(this.activity), "Native ad failed to load: " + adError.getErrorMessage());
        // The fallback request is made from inside the error callback, so every native failure
        // leads to exactly one express-ad load.
        ScanFileResultActivity.loadExpressAd(this.activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(ScanFileResultActivity.getTag(this.activity), "Native ad is loaded and ready to be displayed!");
        // The null check comes first, and the identity test then stops an ad other than the one
        // the activity now stores from being bound.
        if (ScanFileResultActivity.getNativeAd(this.activity) != null && ScanFileResultActivity.getNativeAd(this.activity) == ad) {
            // The media download starts before binding; onMediaDownloaded logs once all assets
            // have arrived.
            ScanFileResultActivity.getNativeAd(this.activity).downloadMedia();
            ScanFileResultActivity.bindNativeAd(this.activity, ScanFileResultActivity.getNativeAd(this.activity));
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(ScanFileResultActivity.getTag(this.activity), "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(ScanFileResultActivity.getTag(this.activity), "Native ad impression logged!");
    }
}
