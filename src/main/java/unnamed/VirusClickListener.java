/*
 * Forwards a click on a virus row's uninstall text to VirusListAdapter.animateRemove with the row
 * position and list captured at bind time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class VirusClickListener implements android.view.View.OnClickListener {
	final VirusListAdapter adapter;
	final int position;
	final ViewGroup parent;

	VirusClickListener(VirusListAdapter virusListAdapter, int position, ViewGroup viewgroup) {
		adapter = virusListAdapter;
		this.position = position;
		parent = viewgroup;
	}

	public final void onClick(View view) {
		adapter.animateRemove(position, parent);
	}
}
