/*
 * Task that adds one moving app view to the spiral layout and then asks the layout to schedule the
 * next move.
 */
package unnamed;

import com.rendatra.ui.activity.effects.SpiralMoveAppLayout;

public final class SpiralMoveTask implements Runnable {
    final SpiralMoveAppLayout layout;

    public SpiralMoveTask(SpiralMoveAppLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        SpiralMoveAppLayout.addMovingApp(this.layout);
        SpiralMoveAppLayout.scheduleNextMove(this.layout);
    }
}
