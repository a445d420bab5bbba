/*
 * Shows the native express ad view in SpeedActivity only after an ad loads, and hides it on
 * failure, logging both outcomes under the "AD" tag.
 */
package unnamed;

import android.util.Log;

import android.view.View;
import com.rendatra.ui.activity.SpeedActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public final class SpeedAdBannerListener extends AdListener {
    final NativeExpressAdView adView;
    final SpeedActivity activity;

    public SpeedAdBannerListener(SpeedActivity speedActivity, NativeExpressAdView adView) {
        this.activity = speedActivity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // GONE rather than INVISIBLE, so a failed ad leaves no empty gap in the layout.
        this.adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }
}
