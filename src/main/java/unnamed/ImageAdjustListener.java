/*
 * Turns on adjustViewBounds for each ImageView added to the watched ViewGroup of ScanActivity, so
 * added images keep their aspect ratio.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.ScanActivity;

public final class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    final ScanActivity activity;

    public ImageAdjustListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Other view types and already-present children are left as they are.
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
