/*
 * Native ad listener for the monitor screen that logs each ad event under the activity's tag and
 * passes load failures to MonitorActivity.onNativeAdFailed.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.MonitorActivity;

public final class MonitorNativeAdListener implements NativeAdListener {
    final MonitorActivity activity;

    public MonitorNativeAdListener(final MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        Log.e(MonitorActivity.getTag(activity), "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e(MonitorActivity.getTag(activity), "Native ad failed to load: " + adError.getErrorMessage());
        MonitorActivity.onNativeAdFailed(activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d(MonitorActivity.getTag(activity), "Native ad is loaded and ready to be displayed!");
        // Only the ad the activity currently holds is shown. A callback for a different ad, or one
        // that arrives while the field is null, is only logged.
        if (MonitorActivity.getNativeAd(activity) != null && MonitorActivity.getNativeAd(activity) == ad) {
            // The media download is requested before the ad is handed to showNativeAd.
            MonitorActivity.getNativeAd(activity).downloadMedia();
            MonitorActivity.showNativeAd(activity, MonitorActivity.getNativeAd(activity));
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d(MonitorActivity.getTag(activity), "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d(MonitorActivity.getTag(activity), "Native ad impression logged!");
    }
}
