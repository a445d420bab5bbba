/*
 * Propagates a group checkbox in the nested cleaning list: it sets the group's flag, moves
 * CleanActivity's selected total by the group's size, marks every child with the same state, then
 * refreshes the adapter so the child boxes redraw.
 */
package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

final class GroupCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CleanGroupAdapter adapter;
    final AppCacheItem item;
    final int position;

    GroupCheckListener(final CleanGroupAdapter adapter, final AppCacheItem item, final int i) {
        this.adapter = adapter;
        this.item = item;
        position = i;
    }

    public final void onCheckedChanged(CompoundButton cb, boolean flag) {
        item.checked = flag;
        if (flag) {
            ((CleanActivity) adapter.context).totalSize += item.size;
            ((TextView) ((Activity) adapter.context).findViewById(R.id.cl_appsize)).setText(CacheUtil.formatSize(((CleanActivity) adapter.context).totalSize));
        } else {
            ((CleanActivity) adapter.context).totalSize -= item.size;
            ((TextView) ((Activity) adapter.context).findViewById(R.id.cl_appsize)).setText(CacheUtil.formatSize(((CleanActivity) adapter.context).totalSize));
        }
        final CacheItem groupItem = adapter.getGroupItem(position);
        groupItem.checked = flag;

        // Children are set directly rather than through their checkboxes, so only the group's size
        // moves the total: a 10-byte group with two 5-byte children adds 10, not 20.
        for (int count = 0; count < adapter.getChildrenCount(position); count++) {
            adapter.getChildItem(position, count).checked = flag;
        }
        adapter.notifyDataSetChanged();
    }
}
