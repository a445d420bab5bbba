/*
 * Runnable that starts an animation on the layout and another on the image, then re-posts itself
 * on the shared Handler every 2000 ms. A single post therefore starts a loop that keeps running
 * until its callbacks are removed from that Handler.
 */
package unnamed;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rendatra.ui.activity.MainActivity;

public final class AnimationLoopRunnable implements Runnable {
    final MainActivity activity;
    final Animation animation;
    final Animation animation1;
    final ImageView view;
    final Handler handler;
    final RelativeLayout layout;

    public AnimationLoopRunnable(final MainActivity activity, final RelativeLayout layout, final Animation animation, final Handler handler, final ImageView view, final Animation animation1) {
        this.activity = activity;
        this.layout = layout;
        this.animation = animation;
        this.handler = handler;
        this.view = view;
        this.animation1 = animation1;
    }

    @Override
    public final void run() {
        layout.startAnimation(animation);
        // Posting again before starting the image animation keeps the period at 2000 ms, and both
        // animations restart together on each run.
        handler.postDelayed(this, 2000);
        view.startAnimation(animation1);
    }
}
