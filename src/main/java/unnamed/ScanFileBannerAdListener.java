/*
 * Ad listener for a NativeExpressAdView on the file-scan result screen. It makes the view visible
 * when an ad loads and hides it when loading fails, logging both outcomes under the tag "AD".
 */
package unnamed;

import android.util.Log;

import android.view.View;
import com.rendatra.ui.activity.result.ScanFileResultActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public final class ScanFileBannerAdListener extends AdListener {
    final ScanFileResultActivity activity;
    final NativeExpressAdView adView;

    public ScanFileBannerAdListener(ScanFileResultActivity activity, NativeExpressAdView nativeExpressAdView) {
        this.activity = activity;
        this.adView = nativeExpressAdView;
    }

    @Override
    public final void onAdLoaded() {
        // The superclass call is kept so the default AdListener handling still runs before the
        // view changes.
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE, unlike INVISIBLE, also frees the space the ad view would take in the layout.
        this.adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }
}
