/*
 * Handles native ad callbacks for a CleanActivity and logs each event under the "F_PATH" tag. A
 * failed load falls back to the activity's express ad. A successful load shows the ad only when it
 * is the same instance the activity currently holds.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.rendatra.ui.activity.CleanActivity;

public final class AdLoadListener
        implements NativeAdListener {
    final CleanActivity activity;

    public AdLoadListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onMediaDownloaded(Ad ad) {
        Log.e("F_PATH", "Native ad finished downloading all assets.");
    }

    public final void onError(Ad ad, AdError adError) {
        Log.e("F_PATH", "Native ad failed to load: " + adError.getErrorMessage());

        CleanActivity.loadExpressAd(this.activity);
    }

    public final void onAdLoaded(Ad ad) {
        Log.d("F_PATH", "Native ad is loaded and ready to be displayed!");

        // A stale or replaced ad is ignored, so only the activity's current native ad gets its
        // media downloaded and displayed.
        if ((CleanActivity.getNativeAd(this.activity) == null) || (CleanActivity.getNativeAd(this.activity) != ad)) {
            return;
        }
        CleanActivity.getNativeAd(this.activity).downloadMedia();
        CleanActivity.showNativeAd(this.activity, CleanActivity.getNativeAd(this.activity));
    }

    public final void onAdClicked(Ad ad) {
        Log.d("F_PATH", "Native ad clicked!");
    }

    public final void onLoggingImpression(Ad ad) {
        Log.d("F_PATH", "Native ad impression logged!");
    }


}
