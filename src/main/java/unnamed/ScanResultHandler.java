/*
 * Main-thread handler that shows the auto-scan result when the scan thread posts a message,
 * whatever its code. It switches layouts and then, based on appInfo.threatName, styles the status
 * text and action button as either a threat warning or an OK state.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import android.view.View;
import com.rendatra.R;
import com.rendatra.ui.activity.AutoScanActivity;

public final class ScanResultHandler extends Handler {
    final AutoScanActivity activity;

    public ScanResultHandler(AutoScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // The scanning layout is swapped for the result layout.
        this.activity.scanningLayout.setVisibility(View.GONE);
        this.activity.resultLayout.setVisibility(View.VISIBLE);
        // threatName must be non-null. Non-empty shows the virus name and turns the button into an
        // uninstall action.
        if (this.activity.appInfo.threatName.length() > 0) {
            this.activity.statusText.setText("Virus: " + this.activity.appInfo.threatName);
            this.activity.actionButton.setBackgroundResource(R.drawable.btn_scan_warning);
            this.activity.actionButton.setText(this.activity.getString(R.string.uninstall));
        } else {
            // Only the OK branch recolors the text, so the warning keeps the layout's color.
            this.activity.statusText.setTextColor(Color.parseColor("#2196F3"));
            this.activity.statusText.setText(this.activity.getString(R.string.ok));
            this.activity.actionButton.setBackgroundResource(R.drawable.btn_scan_ok);
            this.activity.actionButton.setText(this.activity.getString(R.string.finish));
        }
        // The ad view is shown only when scanFinished is set; otherwise its visibility is left
        // unchanged.
        if (this.activity.scanFinished) {
            this.activity.adView.setVisibility(View.VISIBLE);
        }
    }
}
