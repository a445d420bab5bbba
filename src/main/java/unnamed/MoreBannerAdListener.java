package unnamed;

import android.util.Log;
import android.view.View;

import com.rendatra.ui.activity.MoreActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Shows or hides a native express ad view on the "more" screen depending on the ad library's load
 * result.
 */
public final class MoreBannerAdListener extends AdListener {

    final MoreActivity activity;
    final NativeExpressAdView adView;

    public MoreBannerAdListener(MoreActivity activity, NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        // View starts hidden and only appears once an ad is actually loaded.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE, not INVISIBLE, so a failed ad takes up no layout space; the error code is logged.
        adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }

}
