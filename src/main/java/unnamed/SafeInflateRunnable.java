/*
 * Fills the safe screen's issue list one card at a time. Each run inflates the next layout ID from
 * the activity's issue list, wires that card's controls, starts a slide-in animation and appends
 * the card. It then reposts itself on the handler 100 ms later. The activity's iconIndex is the
 * shared cursor, so only one chain of runs should be active at a time.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.activity.SafeActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public final class SafeInflateRunnable implements Runnable {

    final SafeActivity activity;
    final Handler handler;

    public SafeInflateRunnable(SafeActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    // Adds the next issue card and reschedules itself until all cards are shown
    @Override
    public final void run() {
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The post-increment moves the cursor before the card is built. run must only be posted
        // while iconIndex is below the list size, or get() goes out of range.
        int layoutId = SafeActivity.getIssueIcons(activity).get(activity.iconIndex++);
        // Inflates with no parent; the card gets its parent when addView is called below.
        View inflated = inflater.inflate(layoutId, null);

        switch(layoutId) {
            // Security-issue card: its text link opens the system security settings.
            case R.layout.item_security_issue_user:
                TextView userSettings = (TextView) inflated.findViewById(R.id.textUserSecuritySettings);

                userSettings.setOnClickListener(new SecuritySettingsClickListener(this));

                break;

            // Developer-options card: its text link opens the developer settings screen.
            case R.layout.item_security_issue_dev:
                TextView devSettings = (TextView) inflated.findViewById(R.id.textDevSetting);

                devSettings.setOnClickListener(new DevSettingsClickListener(this));

                break;

            // Ad card: the listener is set before loadAd so the load result is not missed.
            case R.layout.item_security_ad:
                NativeExpressAdView adLayout = (NativeExpressAdView) inflated.findViewById(R.id.adsView);
                adLayout.setAdListener(new SafeBannerAdListener(this, adLayout));

                adLayout.loadAd(new AdRequest.Builder().addTestDevice("ABA7386EB3A099766EFB12C482307338").build());

                break;
        }

        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim1down);

        inflated.startAnimation(animation);

        activity.layoutIssues.addView(inflated);

        // With three layout IDs, the third run raises iconIndex to 3 and posts nothing more,
        // ending the chain.
        if(activity.iconIndex < SafeActivity.getIssueIcons(activity).size()) {
            handler.postDelayed(this, 100);
        }
    }

}
