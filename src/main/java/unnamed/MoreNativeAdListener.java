package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.MoreActivity;

/**
 * Reacts to the native ad callbacks for the "more" screen. Load errors hide the ad. A successful
 * load is shown only if it belongs to the ad the activity currently holds. Other events are just
 * logged under the activity's tag.
 */
public final class MoreNativeAdListener implements NativeAdListener {

    final MoreActivity activity;

    public MoreNativeAdListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e(MoreActivity.getTag(activity), "Native ad finished downloading all assets.");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e(MoreActivity.getTag(activity), "Native ad failed to load: " + adError.getErrorMessage());

        // Hides the ad area so a failed ad leaves no empty slot.
        MoreActivity.hideNativeAd(activity);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        Log.d(MoreActivity.getTag(activity), "Native ad is loaded and ready to be displayed!");

        // Ignores a load callback for any Ad object other than the activity's current native ad,
        // for example an earlier request finishing late. Without a current ad it does nothing.
        if (MoreActivity.getNativeAd(activity) == null || MoreActivity.getNativeAd(activity) != ad) {
            return;
        }

        // Download and show the ad!
        MoreActivity.getNativeAd(activity).downloadMedia();
        // Media download is started before the ad is handed to the activity for display.
        MoreActivity.showNativeAd(activity, MoreActivity.getNativeAd(activity));
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d(MoreActivity.getTag(activity), "Native ad clicked!");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d(MoreActivity.getTag(activity), "Native ad impression logged!");
    }

}
