/*
 * When the uninstall animation started by VirusListAdapter.animateRemove ends, removes that app
 * from the virus list, refreshes the ListView and opens the system uninstall screen for its
 * package. position and parent are fixed when the button is bound.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

final class VirusAnimationListener implements Animation.AnimationListener {
	final VirusListAdapter adapter;
	final int mode = 1;
	final int position;
	final ViewGroup parent;

	VirusAnimationListener(VirusListAdapter virusListAdapter, int position, ViewGroup viewgroup) {
		adapter = virusListAdapter;
		this.position = position;
		parent = viewgroup;
	}

	public final void onAnimationEnd(Animation animation) {
		AppInfo appInfo = adapter.getItem(position);
		adapter.remove(appInfo);
		adapter.notifyDataSetChanged();
		AppPrefs.refreshList((ListView) parent);
		switch (mode) {
		case 1: {
			Uri uri = Uri.parse((new StringBuilder()).append("package:")
					.append(appInfo.packageName).toString());
			Intent intent = new Intent("android.intent.action.DELETE", uri);
			// RETURN_RESULT false asks the uninstaller not to return a result, which matches the
			// plain startActivity call.
			intent.putExtra("android.intent.extra.RETURN_RESULT", false);
			adapter.activity.startActivity(intent);
			break;
		}
		}
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
