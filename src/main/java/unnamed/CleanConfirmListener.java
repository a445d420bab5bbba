/*
 * Deletes a confirmed item's path from disk, then removes the item from its parent entry's
 * children. It refreshes the top-level adapter only if that removal found the item.
 */
package unnamed;

import com.rendatra.ui.custom.CustomDialogFileClean.ScanListener;

import java.io.File;

final class CleanConfirmListener implements ScanListener {
	final CleanChildClickListener listener;
	final CacheItem item;
	final int groupPosition;

	CleanConfirmListener(CleanChildClickListener cleanchildclicklistener,
			CacheItem cleanitem, int i) {
		listener = cleanchildclicklistener;
		item = cleanitem;
		groupPosition = i;
	}

	public final void onCleanClick() {
		CacheUtil.deleteRecursively(new File(item.path));
		boolean flag = ((CacheItem)listener.items.get(groupPosition)).children.remove(item);
		if (flag)
			listener.adapter.notifyDataSetChanged();
	}
}
