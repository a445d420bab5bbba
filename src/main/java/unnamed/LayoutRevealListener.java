/*
 * When the animation it listens to ends, reveals the stats layout of a CleanActivity. The layout
 * is made visible and given the layout_reveal animation, then the activity's deco animation is
 * started.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

public final class LayoutRevealListener
        implements Animation.AnimationListener {


    final CleanActivity activity;

    public LayoutRevealListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationStart(Animation animation) {
    }


    public final void onAnimationEnd(Animation animation) {
        Animation reveal = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.layout_reveal);
        LinearLayout stats =  (LinearLayout) this.activity.findViewById(R.id.layout_stats);
        // Visibility is set before the animation starts, since a hidden view would not be drawn
        // while it animates.
        stats.setVisibility(View.VISIBLE);
        stats.startAnimation(reveal);
        CleanActivity.showDecoAnimation(this.activity);
    }


    public final void onAnimationRepeat(Animation animation) {
    }


}
