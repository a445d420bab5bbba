/*
 * Ad listener for the main screen. It sets adLoaded once an ad loads, and when the ad closes it
 * starts pendingIntent and then calls MainActivity.onAdFinished.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.rendatra.ui.activity.MainActivity;

public final class MainAdListener extends AdListener {
    final MainActivity activity;

    public MainAdListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        activity.adLoaded = true;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        activity.startActivity(activity.pendingIntent);
        MainActivity.onAdFinished(activity);
    }
}
