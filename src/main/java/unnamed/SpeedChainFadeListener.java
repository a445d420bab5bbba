/*
 * Runs the last stage of the speed-done animation chain. When the success image's fade-in ends, it
 * shows the done text with a fade-in, then shows the done layout with a reveal-up animation. It
 * reaches the activity through the SpeedFadeListener that created it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.rendatra.R;

final class SpeedChainFadeListener implements Animation.AnimationListener {
    final SpeedFadeListener fadeListener;

    SpeedChainFadeListener(SpeedFadeListener speedFadeListener) {
        this.fadeListener = speedFadeListener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        TextView textView = (TextView) this.fadeListener.activity.findViewById(R.id.txt_speed_done);
        // Made visible before its animation starts so the fade-in is drawn.
        textView.setVisibility(View.VISIBLE);
        textView.startAnimation(AnimationUtils.loadAnimation(this.fadeListener.activity.getApplicationContext(), R.anim.text_fade_in));
        // The done layout is looked up and animated through the holder's activity, which is also
        // the context used to load reveal_up.
        ActivityHolder holder = new ActivityHolder(this.fadeListener.activity.activity);
        RelativeLayout relativeLayout = (RelativeLayout) holder.activity.findViewById(R.id.layout_speed_done);
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.startAnimation(AnimationUtils.loadAnimation(holder.activity, R.anim.reveal_up));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
