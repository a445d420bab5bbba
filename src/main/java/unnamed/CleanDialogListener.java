/*
 * Runs when the file-clean dialog's clean button is pressed. It deletes the item and removes it
 * from its list group.
 */
package unnamed;

import com.rendatra.ui.activity.CleanActivity;
import com.rendatra.ui.custom.CustomDialogFileClean.ScanListener;

final class CleanDialogListener implements ScanListener {
    final ChildClickListener parent;
    final CacheItem item;
    final int groupIndex;

    CleanDialogListener(ChildClickListener childClickListener, CacheItem cacheItem, int groupIndex) {
        this.parent = childClickListener;
        this.item = cacheItem;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onCleanClick() {
        // Deletion always runs. The list refreshes only when remove finds the item, so a repeated
        // press causes no extra refresh.
        CleanActivity.deleteCacheItem(this.item);
        if (((CleanCategory) CleanActivity.getGroups(this.parent.activity).get(this.groupIndex)).children.remove(this.item)) {
            CleanActivity.getAdapter(this.parent.activity).notifyDataSetChanged();
        }
    }
}
