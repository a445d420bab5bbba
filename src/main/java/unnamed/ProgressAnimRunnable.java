/*
 * Moves the progress bar toward 1000 by reposting itself every 30 ms, then hides the bar and both
 * percent views.
 */
package unnamed;

import android.os.Handler;

import android.view.View;
import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

public final class ProgressAnimRunnable implements Runnable {
    final CleanActivity activity;
    final Handler handler;

    public ProgressAnimRunnable(CleanActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (CleanActivity.getProgressBar(this.activity).getProgress() < 1000) {
            // The normal pace is 1 per tick. Once exiting, the bar jumps 13 per tick, so going
            // from 550 to 1000 takes 35 ticks, about a second.
            if (!CleanActivity.isExiting(this.activity)) {
                CleanActivity.getProgressBar(this.activity).setProgress(CleanActivity.getProgressBar(this.activity).getProgress() + 1);
                this.handler.postDelayed(this, 30);
                return;
            }
            CleanActivity.getProgressBar(this.activity).setProgress(CleanActivity.getProgressBar(this.activity).getProgress() + 13);
            this.handler.postDelayed(this, 30);
            return;
        }
        // Any value of 1000 or more ends the loop.
        CleanActivity.getProgressBar(this.activity).setVisibility(View.INVISIBLE);
        CleanActivity.getPercentText(this.activity).setVisibility(View.GONE);
        this.activity.findViewById(R.id.percent).setVisibility(View.GONE);
    }
}
