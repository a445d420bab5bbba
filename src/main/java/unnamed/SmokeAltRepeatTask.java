/*
 * Task that calls SmokeLayout.addSmoke with argument 1 and then reposts itself on the layout's
 * second handler after the layout's delay. It repeats for as long as that handler keeps it queued.
 */
package unnamed;

import com.rendatra.ui.activity.effects.SmokeLayout;

public final class SmokeAltRepeatTask implements Runnable {
    final SmokeLayout layout;

    public SmokeAltRepeatTask(SmokeLayout smokeLayout) {
        this.layout = smokeLayout;
    }

    @Override
    public final void run() {
        SmokeLayout.addSmoke(this.layout, 1);
        SmokeLayout.getSecondHandler(this.layout).postDelayed(this, SmokeLayout.getDelay(this.layout));
    }
}
