package unnamed;

import android.util.Log;
import android.view.View;

import com.rendatra.ui.activity.ScanActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Shows or hides the scan screen's native express ad view depending on the ad library's load
 * result.
 */
public final class ScanBannerAdListener extends AdListener {

    final ScanActivity activity;
    final NativeExpressAdView adView;

    public ScanBannerAdListener(ScanActivity activity, NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        // The view stays hidden until an ad actually loads.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE collapses the space a failed ad would leave; the error code is logged.
        adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }

}
