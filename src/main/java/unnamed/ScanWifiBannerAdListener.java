/*
 * Shows the native ad view once an ad loads and hides it when loading fails, logging both
 * outcomes.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.rendatra.ui.activity.result.ScanWifiResultActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public final class ScanWifiBannerAdListener extends AdListener {
    final ScanWifiResultActivity    activity;
    final NativeExpressAdView       adView;

    public ScanWifiBannerAdListener(final ScanWifiResultActivity activity, final NativeExpressAdView adView) {
        this.activity = activity;
        this.adView   = adView;
    }

    @Override
    public final void onAdLoaded () {
        super.onAdLoaded();
        // Logged at error level under the tag AD.
        Log.e("AD", "OnLoaded");
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE rather than INVISIBLE, so the failed ad takes no space in the layout.
        adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }
}
