/*
 * Handles clicks on third-level rows in the nested list: it finds the clicked item, opens
 * CustomDialogFileClean with the item's name, size and path, and registers CleanConfirmListener to
 * act when the dialog's clean button is pressed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.rendatra.ui.custom.CustomDialogFileClean;

import java.util.List;

final class CleanChildClickListener implements
		android.widget.ExpandableListView.OnChildClickListener {
	final CleanCategoryAdapter adapter;
	final List items;

	CleanChildClickListener(CleanCategoryAdapter cleanCategoryAdapter,
			List list) {
		adapter = cleanCategoryAdapter;
		items = list;
	}

	public final boolean onChildClick(ExpandableListView explistview, View v,
			int groupPos, int childPos, long id) {
		// groupPos indexes the nested list's groups, which are the entries of items, so the
		// clicked item is child childPos of that entry.
		CacheItem item = ((CacheItem)items.get(groupPos)).children.get(childPos);
		CustomDialogFileClean dialog = new CustomDialogFileClean((Activity)adapter.context, v, item.name, item.size, item.path);
		dialog.show();
		dialog.setOnClikCleanBtn(new CleanConfirmListener(this, item, groupPos));
		return false;
	}
}
