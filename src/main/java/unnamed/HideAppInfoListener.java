/*
 * When the attached animation ends, hides ScanActivity.layoutAppInfo with INVISIBLE, which keeps
 * its space in the layout. Start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.rendatra.ui.activity.ScanActivity;

public final class HideAppInfoListener implements Animation.AnimationListener {
    final ScanActivity activity;

    public HideAppInfoListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.activity.layoutAppInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
