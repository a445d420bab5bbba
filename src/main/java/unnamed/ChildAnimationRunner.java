/*
 * Slides the rows of a layout out one at a time, from the activity's lastIndex down to index 0, by
 * reposting itself on the handler every 50 ms. Once the index drops below zero, it marks the scan
 * as started and shows the clean result.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

public final class ChildAnimationRunner
        implements Runnable {
    final CleanActivity activity;
    final LinearLayout layout;
    final Handler handler;

    public ChildAnimationRunner(CleanActivity activity, LinearLayout layout, Handler handler) {
        this.activity = activity;
        this.layout = layout;
        this.handler = handler;
    }

    public final void run() {
        if (this.activity.lastIndex >= 0) {
            // Animate the children one by one, from the last to the first
            View child = this.layout.getChildAt(this.activity.lastIndex--);
            Animation animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.child_slide_out);
            animation.setAnimationListener(new ChildAnimationListener(this));
            child.startAnimation(animation);
            this.handler.postDelayed(this, 50L);
        } else {
            this.activity.scanStarted = true;
            CleanActivity.showCleanResult(this.activity);
        }
    }
}
