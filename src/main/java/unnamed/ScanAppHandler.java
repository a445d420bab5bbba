/*
 * Updates ScanActivity's per-app display from a bundle holding the app label under "name" and its
 * package under "pkname". It shows the label and scanned count, loads the package's icon and fades
 * it in, then recomputes the percentage scanned. That percentage drives progressOne. While
 * backgroundAnimation is idle, it also switches the background to the warning colour above 35 and
 * to the danger colour above 70.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rendatra.R;
import com.rendatra.ui.activity.ScanActivity;

public final class ScanAppHandler extends Handler {
    final ScanActivity activity;

    public ScanAppHandler(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        this.activity.textAppName.setText(bundle.getString("name"));
        this.activity.textAppScan.setText(String.valueOf(ScanActivity.getScannedCount(this.activity)));
        String appPkgStr = bundle.getString("pkname");
        try {
            Drawable appDrawable = this.activity.getPackageManager().getApplicationIcon(appPkgStr);
            this.activity.imageIconApp.setImageDrawable(appDrawable);
            Animation fadeAnimation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.icon_fade);
            this.activity.imageIconApp.startAnimation(fadeAnimation);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
        // Integer division: 7 of 20 gives 35, which is not above 35 and so changes no colour; 8 of
        // 20 gives 40 and picks warning.
        int percent = (ScanActivity.getScannedCount(this.activity) * 100) / ScanActivity.getTotalAppCount(this.activity);
        this.activity.textViewPerCent.setText(String.valueOf(percent));
        // Danger is tested first so values above 70 do not fall into the warning branch; neither
        // colour changes while an animation is running.
        if (percent > 70 && !this.activity.backgroundAnimation.isRunning()) {
            this.activity.backgroundAnimation.changeColorBackGround(this.activity.getResources().getColor(R.color.colorScanDanger));
        } else if (percent > 35 && !this.activity.backgroundAnimation.isRunning()) {
            this.activity.backgroundAnimation.changeColorBackGround(this.activity.getResources().getColor(R.color.colorScanWarning));
        }
        this.activity.progressOne.setProgress(percent);
    }
}
