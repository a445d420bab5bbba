/*
 * Does the same bookkeeping for a third-level row in CleanGroupAdapter: the item's checked flag
 * follows the box, and its size is added to or subtracted from CleanActivity.totalSize, which is
 * then shown in cl_appsize.
 */
package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

final class ChildCheckListener
implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CleanGroupAdapter adapter;
    final CacheItem item;

    ChildCheckListener(final CleanGroupAdapter adapter, final CacheItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onCheckedChanged(CompoundButton cb, boolean flag) {
        // The adapter clears this listener before calling setChecked while binding, so redrawing a
        // row does not move the total.
        item.checked = flag;

        if (flag) {
            ((CleanActivity) adapter.context).totalSize += item.size;
            ((TextView)((Activity) adapter.context).findViewById(R.id.cl_appsize)).setText(CacheUtil.formatSize(((CleanActivity) adapter.context).totalSize));
        } else {
            ((CleanActivity) adapter.context).totalSize -= item.size;
            ((TextView)((Activity) adapter.context).findViewById(R.id.cl_appsize)).setText(CacheUtil.formatSize(((CleanActivity) adapter.context).totalSize));
        }
    }
}
