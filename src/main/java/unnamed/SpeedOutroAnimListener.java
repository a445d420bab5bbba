/*
 * Drives the outro sequence of SpeedActivity. When the watched animation starts, it queues the
 * smoke layout's two tasks on their two handlers. When it ends, it starts outro_first on the
 * rocket image and outro_second on the outro layout. Each of those has its own end listener, which
 * receives this object to reach the activity.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rendatra.R;
import com.rendatra.ui.activity.SpeedActivity;
import com.rendatra.ui.activity.effects.SmokeLayout;

public final class SpeedOutroAnimListener implements Animation.AnimationListener {
    final SpeedActivity activity;

    public SpeedOutroAnimListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        SmokeLayout smokeLayout = this.activity.smokeLayout;
        // Both tasks are posted with the same delay, so their first runs are due together.
        smokeLayout.firstHandler.postDelayed(smokeLayout.firstSmokeTask, smokeLayout.delay);
        smokeLayout.secondHandler.postDelayed(smokeLayout.secondSmokeTask, smokeLayout.delay);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Both animations are loaded and started in the same callback, so they run at the same
        // time.
        Animation animation2 = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.outro_first);
        animation2.setAnimationListener(new SpeedOutroFirstListener(this));
        // The rocket animation's listener later hides the rocket and starts the button animation.
        this.activity.findViewById(R.id.imgRocket).startAnimation(animation2);
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.outro_second);
        loadAnimation.setAnimationListener(new SpeedOutroSecondListener(this));
        // The layout animation's listener later removes the outro layout from view.
        this.activity.findViewById(R.id.layout_outro).startAnimation(loadAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
