/*
 * Receives native-ad callbacks for ScanWifiActivity and logs each one under the activity's
 * placement tag. A failed load falls back to ScanWifiActivity.loadBannerAd. A successful load is
 * shown only when the loaded Ad is the very object the activity currently holds. In that case its
 * media download starts before showNativeAd is called.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.ScanWifiActivity;

public final class WifiNativeAdListener implements NativeAdListener {
    final ScanWifiActivity activity;

    public WifiNativeAdListener(ScanWifiActivity scanWifiActivity) {
        this.activity = scanWifiActivity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e(ScanWifiActivity.getPlacementTag(this.activity), "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e(ScanWifiActivity.getPlacementTag(this.activity), "Native ad failed to load: " + adError.getErrorMessage());
        // Switches to the banner path so the screen can still show an ad after a native failure.
        ScanWifiActivity.loadBannerAd(this.activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(ScanWifiActivity.getPlacementTag(this.activity), "Native ad is loaded and ready to be displayed!");
        // The == identity check ignores callbacks for any ad other than the one the activity holds
        // now.
        if (ScanWifiActivity.getNativeAd(this.activity) != null && ScanWifiActivity.getNativeAd(this.activity) == ad) {
            ScanWifiActivity.getNativeAd(this.activity).downloadMedia();
            ScanWifiActivity.showNativeAd(this.activity, ScanWifiActivity.getNativeAd(this.activity));
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(ScanWifiActivity.getPlacementTag(this.activity), "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(ScanWifiActivity.getPlacementTag(this.activity), "Native ad impression logged!");
    }
}
