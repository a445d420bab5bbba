/*
 * Fills the wave view up to 100 in steps of 2 every 35 ms through activity.handler. It then hides
 * the view and gives the waterfile view a white background.
 */
package unnamed;

import android.view.View;
import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

public final class ProgressCircleRunnable implements Runnable {
    final CleanActivity activity;

    ProgressCircleRunnable(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void run() {
        // Starting from 0, the fill takes 50 ticks, about 1.75 s.
        if (this.activity.waveView.getProgressValue() < 100) {
            this.activity.waveView.setProgressValue(this.activity.waveView.getProgressValue() + 2);
            this.activity.handler.postDelayed(this, 35);
            return;
        }
        this.activity.waveView.setVisibility(View.INVISIBLE);
        this.activity.findViewById(R.id.waterfile).setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
    }
}
