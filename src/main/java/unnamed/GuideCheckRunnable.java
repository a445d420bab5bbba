/*
 * Runnable that sets the guide activity's switchView to checked whenever it runs.
 */
package unnamed;

import com.rendatra.ui.activity.GuideActivity;

public final class GuideCheckRunnable implements Runnable {
    final GuideActivity activity;

    public GuideCheckRunnable(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.switchView.setChecked(true);
    }
}
