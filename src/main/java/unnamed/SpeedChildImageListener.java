/*
 * Hierarchy listener tied to SpeedActivity. It turns on adjustViewBounds for every ImageView added
 * as a child, so the image keeps its drawable's aspect ratio. Other children and removals are
 * ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.SpeedActivity;

public final class SpeedChildImageListener implements ViewGroup.OnHierarchyChangeListener {
    final SpeedActivity activity;

    public SpeedChildImageListener(SpeedActivity speedActivity) {
        this.activity = speedActivity;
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
