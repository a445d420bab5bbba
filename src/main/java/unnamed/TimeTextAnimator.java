/*
 * Shows the freed-amount panel on an activity as soon as it is constructed. The panel is made
 * visible and slides in with reveal_up. Its text view gets a font loaded from the app's assets and
 * the passed-in value formatted by CacheUtil.formatSize. When the reveal ends,
 * TransitionEndListener recolors the system bars.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.rendatra.R;

public final class TimeTextAnimator {
    Activity activity;
    long timeMillis;

    public TimeTextAnimator(Activity activity, long j) {
        this.activity = activity;
        this.timeMillis = j;
        RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(R.id.layout_freed);
        // The panel is made visible before it animates, so the reveal has something to draw.
        relativeLayout.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.reveal_up);
        relativeLayout.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new TransitionEndListener(this));
        TextView textView = (TextView) this.activity.findViewById(R.id.txt_freed_size);
        // Typeface.createFromAsset throws if the font file is not in the assets.
        textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/SanFrancisco.ttf"));
        textView.setText(CacheUtil.formatSize(this.timeMillis));
        AnimationUtils.loadAnimation(this.activity, R.anim.clean_title_in);
    }
}
