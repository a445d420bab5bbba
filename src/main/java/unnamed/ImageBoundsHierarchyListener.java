package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.CleanActivity;

/**
 * Sets adjustViewBounds on every ImageView added directly to the watched group so it keeps its
 * aspect ratio; other views and removals are ignored.
 */
public final class ImageBoundsHierarchyListener
        implements ViewGroup.OnHierarchyChangeListener {
    final CleanActivity activity;

    public ImageBoundsHierarchyListener(CleanActivity paramCleanActivity) {
        this.activity = paramCleanActivity;
    }

    public final void onChildViewAdded(View paramView1, View paramView2) {
        if ((paramView2 instanceof ImageView)) {
            ((ImageView) paramView2).setAdjustViewBounds(true);
        }
    }

    public final void onChildViewRemoved(View paramView1, View paramView2) {
    }
}
