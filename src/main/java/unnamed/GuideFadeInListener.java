/*
 * Animation listener that makes the given view visible as soon as its animation starts, so a view
 * hidden beforehand shows for the whole animation. The end and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.rendatra.ui.activity.GuideActivity;

public final class GuideFadeInListener implements Animation.AnimationListener {
    final View view;
    final GuideActivity activity;

    public GuideFadeInListener(final GuideActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
