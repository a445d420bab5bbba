package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

/**
 * When the watched animation ends, shows the layout, starts its reveal animation and then builds
 * the deco view.
 */
public final class LayoutRevealListener
        implements Animation.AnimationListener {


    final CleanActivity activity;

    public LayoutRevealListener(CleanActivity paramCleanActivity) {
        this.activity = paramCleanActivity;
    }

    public final void onAnimationStart(Animation paramAnimation) {
    }


    public final void onAnimationEnd(Animation paramAnimation) {
        Animation localAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.layout_reveal);
        LinearLayout localLinearLayout =  (LinearLayout) this.activity.findViewById(2131296658);
        // Made visible before the animation starts so that the animation is drawn.
        localLinearLayout.setVisibility(View.VISIBLE);
        localLinearLayout.startAnimation(localAnimation);
        CleanActivity.showDecoAnimation(this.activity);
    }


    public final void onAnimationRepeat(Animation paramAnimation) {
    }


}
