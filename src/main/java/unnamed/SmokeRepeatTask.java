/*
 * Task that calls SmokeLayout.addSmoke with argument 0 and then reposts itself on the layout's
 * first handler after the layout's delay. It repeats for as long as that handler keeps it queued.
 */
package unnamed;

import com.rendatra.ui.activity.effects.SmokeLayout;

public final class SmokeRepeatTask implements Runnable {
    final SmokeLayout layout;

    public SmokeRepeatTask(SmokeLayout smokeLayout) {
        this.layout = smokeLayout;
    }

    @Override
    public final void run() {
        SmokeLayout.addSmoke(this.layout, 0);
        SmokeLayout.getFirstHandler(this.layout).postDelayed(this, SmokeLayout.getDelay(this.layout));
    }
}
