/*
 * Ad listener that shows the ad view once an ad loads and sets it to GONE on failure, so a failed
 * ad takes no layout space. Both outcomes are logged at error level, and the failure log includes
 * the error code.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.rendatra.ui.activity.MonitorActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public final class MonitorBannerAdListener extends AdListener {
    final MonitorActivity activity;
    final NativeExpressAdView adView;

    public MonitorBannerAdListener(final MonitorActivity activity, final NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }
}
