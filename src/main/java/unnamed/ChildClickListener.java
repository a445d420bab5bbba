/*
 * Handles taps on child rows of the clean screen's expandable list. It opens a file-clean dialog
 * for the tapped cache item and connects the dialog's clean button to a CleanDialogListener.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.rendatra.ui.activity.CleanActivity;
import com.rendatra.ui.custom.CustomDialogFileClean;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final CleanActivity activity;

    public ChildClickListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Rows in group 2 open no dialog.
        if (groupPosition != 2) {
            // groupPosition and childPosition index directly into the activity's group list and
            // that group's children.
            CacheItem cacheItem = ((CleanCategory) CleanActivity.getGroups(this.activity).get(groupPosition)).children.get(childPosition);
            CustomDialogFileClean customDialogFileClean = new CustomDialogFileClean(CleanActivity.getContext(this.activity), view, cacheItem.name, cacheItem.size, cacheItem.path);
            customDialogFileClean.show();
            // The listener keeps groupPosition so that it can later remove this item from the same
            // group.
            customDialogFileClean.setOnClikCleanBtn(new CleanDialogListener(this, cacheItem, groupPosition));
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
