package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Logs native express ad events for an ad card built by SafeInflateRunnable and reveals the card's
 * ad view once it loads.
 */
final class SafeBannerAdListener extends AdListener {

    final SafeInflateRunnable parent;
    final NativeExpressAdView adView;

    SafeBannerAdListener(SafeInflateRunnable parent, NativeExpressAdView adView) {
        this.parent = parent;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // On failure this only logs the error code. The view's visibility is left as it was,
        // unlike the other banner listeners.
        super.onAdFailedToLoad(errorCode);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }

}
