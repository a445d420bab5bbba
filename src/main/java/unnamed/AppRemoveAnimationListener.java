/*
 * Finishes a row removal once the uninstall animation from AppStatusListAdapter.animateRemove
 * ends: the app is dropped from the adapter, the ListView is refreshed, and the system uninstall
 * screen opens for that package.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

final class AppRemoveAnimationListener implements android.view.animation.Animation.AnimationListener {
	final AppStatusListAdapter adapter;
	final int mode = 1;
	final int position;
	final ViewGroup parent;

	AppRemoveAnimationListener(AppStatusListAdapter appListAdapter, int position, ViewGroup viewgroup) {
		adapter = appListAdapter;
		this.position = position;
		parent = viewgroup;
	}

	public final void onAnimationEnd(Animation animation) {
		AppInfo appInfo = adapter.getItem(position);
		adapter.remove(appInfo);
		adapter.notifyDataSetChanged();
		AppPrefs.refreshList((ListView)parent);
		switch (mode) {
		case 1: {
			// The item was read before removal so its package name is still at hand for the
			// package: URI that the DELETE action targets.
			Uri uri = Uri.parse((new StringBuilder()).append("package:").append(appInfo.packageName).toString());
			Intent intent = new Intent("android.intent.action.DELETE", uri);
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
