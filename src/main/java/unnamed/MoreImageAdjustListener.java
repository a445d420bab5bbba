package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.MoreActivity;

/**
 * Watches a view group and turns on adjustViewBounds for each ImageView added as a direct child,
 * so images keep their aspect ratio.
 */
public final class MoreImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {

    final MoreActivity activity;

    public MoreImageAdjustListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Other child types and deeper descendants are left untouched.
        if(child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {}

}
