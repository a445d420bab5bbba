/*
 * Hierarchy listener tied to ScanWifiResultActivity. It turns on adjustViewBounds for every
 * ImageView added as a child, so the image keeps its drawable's aspect ratio. Other children and
 * removals are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.result.ScanWifiResultActivity;

public final class ScanWifiChildListener implements ViewGroup.OnHierarchyChangeListener {
    final ScanWifiResultActivity activity;

    public ScanWifiChildListener(ScanWifiResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
