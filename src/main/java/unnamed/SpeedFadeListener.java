/*
 * Runs the first stage of the speed-done chain. When the given image's animation ends, it hides
 * that image and shows imgSuccess with a fade-in. It then attaches a SpeedChainFadeListener to
 * that fade-in, which continues the sequence when it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.rendatra.R;
import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedFadeListener implements Animation.AnimationListener {
    final SpeedActivity activity;
    final ImageView view;

    public SpeedFadeListener(SpeedActivity speedActivity, ImageView imageView) {
        this.activity = speedActivity;
        this.view = imageView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.INVISIBLE);
        // The success image is looked up on the activity, not taken from this listener's fields.
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.imgSuccess);
        imageView.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.fade_in);
        imageView.startAnimation(fadeInAnimation);
        // The next stage holds this listener, which is how it reaches the activity.
        fadeInAnimation.setAnimationListener(new SpeedChainFadeListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
