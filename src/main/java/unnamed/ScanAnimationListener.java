package unnamed;

import android.view.animation.Animation;

import com.rendatra.ui.activity.ScanActivity;

/**
 * Starts the background app scan once the scan screen's intro animation finishes.
 */
public final class ScanAnimationListener implements Animation.AnimationListener {

    final ScanActivity activity;

    public ScanAnimationListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The thread is stored on the activity before start(), so the activity holds a reference
        // to the running scan. AppScanTask gets this listener to reach the activity.
        ScanActivity.setScanThread(activity, new Thread(new AppScanTask(this)));
        ScanActivity.getScanThread(activity).start();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
