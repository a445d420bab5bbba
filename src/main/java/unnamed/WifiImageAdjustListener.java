/*
 * Turns on adjustViewBounds for each ImageView added to the watched ViewGroup of ScanWifiActivity,
 * so added images keep their aspect ratio.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.ScanWifiActivity;

public final class WifiImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    final ScanWifiActivity activity;

    public WifiImageAdjustListener(ScanWifiActivity scanWifiActivity) {
        this.activity = scanWifiActivity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Other view types and children already present are left as they are.
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
