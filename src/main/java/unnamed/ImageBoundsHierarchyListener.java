/*
 * Watches a ViewGroup and turns on adjustViewBounds for every ImageView added as a direct child,
 * so those images keep their aspect ratio when sized. Removals and non-image children are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.CleanActivity;

public final class ImageBoundsHierarchyListener
        implements ViewGroup.OnHierarchyChangeListener {
    final CleanActivity activity;

    public ImageBoundsHierarchyListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onChildViewAdded(View parent, View child) {
        if ((child instanceof ImageView)) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    public final void onChildViewRemoved(View parent, View child) {
    }
}
