/*
 * Finishes the safe-screen sequence after the main layout's slide. It places and shows the
 * safe-status panel, recolors the header, refreshes the activity and re-enables back navigation.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rendatra.R;
import com.rendatra.ui.activity.SafeActivity;

final class SafeLayoutAnimatorListener implements Animator.AnimatorListener {

    final SafeTranslateAnimationListener parent;

    SafeLayoutAnimatorListener(SafeTranslateAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Fresh match-parent params replace whatever the status panel had, so only the top margin
        // set below positions it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Puts the panel's top 10 pixels below the main layout's current height. For a main layout
        // 400 px tall, the margin is 410.
        layoutParams.setMargins(0, parent.activity.layoutMain.getHeight() + 10, 0, 0);

        parent.activity.layoutSafeStatus.setVisibility(View.VISIBLE);
        parent.activity.layoutSafeStatus.setLayoutParams(layoutParams);

        parent.activity.layoutHeader.setBackgroundColor(parent.activity.getResources().getColor(R.color.color_safe_notdanger));

        SafeActivity.refresh(parent.activity);

        // Back is unlocked as the final step, so the user cannot leave until the panel, header and
        // refresh are done.
        SafeActivity.unlockBack(parent.activity);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

}
