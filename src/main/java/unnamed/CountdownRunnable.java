/*
 * Counts a displayed size down toward zero. Each tick takes 30 from the activity's animDuration,
 * subtracts startValue from the progress target, shows the formatted value and reposts after 28
 * ms. When animDuration is no longer positive, the target is set to 0 and shown, and a
 * TimeTextAnimator is built with the total size.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

public final class CountdownRunnable
        implements Runnable {

    final CleanActivity activity;
    final long startValue;
    final TextView timeView;
    final Handler handler;

    public CountdownRunnable(CleanActivity activity, long startValue, TextView timeView, Handler handler) {
        this.activity = activity;
        this.startValue = startValue;
        this.timeView = timeView;
        this.handler = handler;
    }

    public final void run() {
        // For example, an animDuration of 90 gives three ticks (at 90, 60 and 30) before the final
        // branch runs.
        if (this.activity.animDuration > 0L) {
            this.activity.animDuration = (this.activity.animDuration - 30L);
            CleanActivity.setProgressTarget(this.activity, CleanActivity.getProgressTarget(this.activity) - this.startValue);
            this.timeView.setText(CacheUtil.formatSize(CleanActivity.getProgressTarget(this.activity)));
            this.handler.postDelayed(this, 28L);
            return;
        }
        // Setting the target to exactly 0 makes the last shown value zero, whatever the
        // subtractions left.
        CleanActivity.setProgressTarget(this.activity, 0L);
        this.timeView.setText(CacheUtil.formatSize(CleanActivity.getProgressTarget(this.activity)));
        new TimeTextAnimator(CleanActivity.getContext(this.activity), this.activity.totalSize);
        this.activity.getApplicationContext().setTheme(R.style.AppTheme);

    }

}
