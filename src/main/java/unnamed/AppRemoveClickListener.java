/*
 * Hands a click on a row's uninstall text to AppStatusListAdapter.animateRemove, passing the row
 * position and list captured when the row was bound.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class AppRemoveClickListener implements android.view.View.OnClickListener {
	final AppStatusListAdapter adapter;
	final int position;
	final ViewGroup parent;

	AppRemoveClickListener(AppStatusListAdapter appListAdapter, int position, ViewGroup viewgroup) {
		adapter = appListAdapter;
		this.position = position;
		parent = viewgroup;
	}

	public final void onClick(View view) {
		adapter.animateRemove(position, parent);
	}
}
