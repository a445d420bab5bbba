/*
 * Keeps a cache item's checked flag and CleanActivity.totalSize in step with its checkbox, then
 * shows the formatted total in cl_appsize. The adapter's context must be that CleanActivity, since
 * it is cast to it.
 */
package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CleanCategoryAdapter adapter;
    final CacheItem item;

    CategoryCheckListener(CleanCategoryAdapter cleancategoryadapter, CacheItem cleanitem) {
        adapter = cleancategoryadapter;
        item = cleanitem;
    }

    public final void onCheckedChanged(CompoundButton cb, boolean flag) {
        item.checked = flag;
        // Checking adds the item's size and unchecking subtracts it, so toggling a 4096-byte item
        // on and then off moves the total up by 4096 and back.
        if (flag) {
        	((CleanActivity)adapter.context).totalSize += item.size;
        	((TextView)((Activity)adapter.context).findViewById(R.id.cl_appsize)).setText(CacheUtil.formatSize(((CleanActivity)adapter.context).totalSize));
        } else {
        	((CleanActivity)adapter.context).totalSize -= item.size;
        	((TextView)((Activity)adapter.context).findViewById(R.id.cl_appsize)).setText(CacheUtil.formatSize(((CleanActivity)adapter.context).totalSize));
        }
    }
}
