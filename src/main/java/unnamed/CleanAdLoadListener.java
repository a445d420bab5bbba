/*
 * Ad listener for the clean screen. It shows the native ad view when an ad loads and logs each
 * load result under the "AD" tag.
 */
package unnamed;

import android.util.Log;

import android.view.View;
import com.rendatra.ui.activity.CleanActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public final class CleanAdLoadListener extends AdListener {
    final CleanActivity activity;
    final NativeExpressAdView adView;

    public CleanAdLoadListener(CleanActivity activity, NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // The base AdListener callback runs first.
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        // The view becomes visible only after a successful load.
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // 8 is View.GONE, so a failed ad takes no layout space; errorCode is the error code.
        this.adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }
}
