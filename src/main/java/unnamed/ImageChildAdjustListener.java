/*
 * Hierarchy listener that turns on adjustViewBounds for each ImageView added as a direct child of
 * the watched group, so those images keep their aspect ratio when resized. Other children and
 * removals are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.MonitorActivity;

public final class ImageChildAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    final MonitorActivity activity;

    public ImageChildAdjustListener(final MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(final View parent, final View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(final View view, final View view1) {
    }
}
