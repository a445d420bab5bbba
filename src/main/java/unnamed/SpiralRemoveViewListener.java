/*
 * Once its animation ends, this listener removes the animated view from the spiral layout, so the
 * view does not stay in the hierarchy after its run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.rendatra.ui.activity.effects.SpiralMoveAppLayout;

public final class SpiralRemoveViewListener extends AnimatorListenerAdapter {
    final SpiralMoveAppLayout layout;
    final View view;

    public SpiralRemoveViewListener(SpiralMoveAppLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The superclass call comes first, and only then is the view detached.
        super.onAnimationEnd(animator);
        this.layout.removeView(this.view);
    }
}
