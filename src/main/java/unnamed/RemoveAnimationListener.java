/*
 * Finishes removing an app once its row's slide animation ends. It drops the app from the
 * AppListAdapter, refreshes the list through AppPrefs, then asks the system to uninstall the
 * package.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

final class RemoveAnimationListener implements Animation.AnimationListener {

    final AppListAdapter adapter;
    final int position;
    final int action;
    final ViewGroup parent;


    RemoveAnimationListener(AppListAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
        // action is fixed at 1, so onAnimationEnd always takes the uninstall branch.
        action = 1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The item is read before remove, because afterwards position may name another app or lie
        // past the end.
        AppInfo app = adapter.getItem(position);
        adapter.remove(app);
        adapter.notifyDataSetChanged();
        AppPrefs.refreshList((ListView) parent);
        switch (action) {
            case 1:
                // A package: URI names the app for ACTION_DELETE.
                Uri packageUri = Uri.parse("package:" + app.packageName);
                Intent uninstallIntent =
                        new Intent(Intent.ACTION_DELETE, packageUri);
                uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, false);
                adapter.activity.startActivity(uninstallIntent);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
