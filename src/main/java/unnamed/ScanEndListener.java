/*
 * When the attached animation ends, chooses between the safe screen and the scan result screen.
 * Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.rendatra.ui.activity.ScanActivity;

public final class ScanEndListener implements Animation.AnimationListener {
    final ScanActivity activity;

    public ScanEndListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Both totalVirusFound and the virus list must be zero for the safe screen; either one
        // being non-zero shows the result instead.
        if (this.activity.totalVirusFound == 0 && ScanActivity.getVirusList(this.activity).size() == 0) {
            this.activity.getApplicationContext();
            ScanActivity.openSafeActivity(this.activity);
        } else {
            ScanActivity.showScanResult(this.activity);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
