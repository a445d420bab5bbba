package unnamed;

import android.util.Log;

import android.view.View;
import com.rendatra.ui.activity.AutoScanActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public final class ScanAdLoadListener extends AdListener {
    final AutoScanActivity activity;
    final NativeExpressAdView adView;

    public ScanAdLoadListener(AutoScanActivity activity, NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.e("AD", "OnLoaded");
        // The ad view appears only once content has loaded.
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A failed ad takes no layout space; errorCode is the error code.
        this.adView.setVisibility(View.GONE);
        Log.e("AD", "OnLoaded Faild: " + errorCode);
    }
}
