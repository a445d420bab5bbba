/*
 * Drives the clean button in two stages. A press without both flags set marks the screen finished
 * and exiting and posts message 3. A press with both flags set starts the animation and frees
 * storage on a new thread.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.CleanActivity;

public final class CleanClickListener implements View.OnClickListener {
    final CleanActivity activity;

    public CleanClickListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cleaning starts only when both flags are true.
        if (CleanActivity.isFinished(this.activity) && CleanActivity.isExiting(this.activity)) {
            CleanActivity.startChildAnimation(this.activity);
            new Thread(new FreeStorageRunnable(this)).start();
            return;
        }
        CleanActivity.setFinished(this.activity, true);
        CleanActivity.markExiting(this.activity);
        CleanActivity.getUiHandler(this.activity).sendEmptyMessage(3);
    }
}
