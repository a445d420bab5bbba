/*
 * Turns on adjustViewBounds for each ImageView added to the watched ViewGroup, so added images
 * keep their aspect ratio when sized. Removals are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendatra.ui.activity.ScanFileActivity;

public final class FileImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    final ScanFileActivity activity;

    public FileImageAdjustListener(ScanFileActivity scanFileActivity) {
        this.activity = scanFileActivity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Views of other types pass through unchanged; children present before the listener was
        // set are not visited.
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
