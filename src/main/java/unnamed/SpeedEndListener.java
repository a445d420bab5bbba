/*
 * When the attached animation ends, starts the speed scan and then schedules its timeout, in that
 * order. Start and repeat events do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedEndListener implements Animation.AnimationListener {
    final SpeedActivity activity;

    public SpeedEndListener(SpeedActivity speedActivity) {
        this.activity = speedActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SpeedActivity.startScan(this.activity);
        SpeedActivity.scheduleTimeout(this.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
