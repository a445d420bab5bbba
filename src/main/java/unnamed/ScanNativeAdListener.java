/*
 * Receives native-ad callbacks for ScanActivity and logs each one under the activity's native-ad
 * tag. A failed load falls back to ScanActivity.loadBannerAd. A successful load is shown only when
 * the loaded Ad is the very object the activity currently holds. In that case its media download
 * starts before showNativeAd is called.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.ScanActivity;

public final class ScanNativeAdListener implements NativeAdListener {
    final ScanActivity activity;

    public ScanNativeAdListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e(ScanActivity.getNativeAdTag(this.activity), "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e(ScanActivity.getNativeAdTag(this.activity), "Native ad failed to load: " + adError.getErrorMessage());
        // Falls back to the banner so the screen can still show an ad after a native failure.
        ScanActivity.loadBannerAd(this.activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(ScanActivity.getNativeAdTag(this.activity), "Native ad is loaded and ready to be displayed!");
        // The == identity check ignores callbacks for any ad other than the one the activity holds
        // now.
        if (ScanActivity.getNativeAd(this.activity) != null && ScanActivity.getNativeAd(this.activity) == ad) {
            ScanActivity.getNativeAd(this.activity).downloadMedia();
            ScanActivity.showNativeAd(this.activity, ScanActivity.getNativeAd(this.activity));
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(ScanActivity.getNativeAdTag(this.activity), "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(ScanActivity.getNativeAdTag(this.activity), "Native ad impression logged!");
    }
}
