package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.rendatra.ui.activity.SafeActivity;

/**
 * Chains the safe screen's second animation stage onto the end of the logo animation. It animates
 * the first image, reveals the second and slides the details layout into place.
 */
public final class SafeLogoAnimationListener implements Animation.AnimationListener {

    final SafeActivity activity;
    final ImageView firstImage;
    final ImageView secondImage;

    public SafeLogoAnimationListener(SafeActivity activity, ImageView firstImage, ImageView secondImage) {
        this.activity = activity;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The follow-up animations begin 1.5 s later, without holding up the UI thread.
        firstImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The static helper animates the first image using the activity it is given.
                SafeActivity.animateView(activity, firstImage);

                secondImage.setVisibility(View.VISIBLE);

                // Moves the details layout to y = 0 over 1000 ms.
                activity.layoutDetails.animate().y(0).setDuration(1000);
            }
        }, 1500);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
