/*
 * Click listener for a row's app icon, holding the AppListAdapter that created it.
 */
package unnamed;

import android.view.View;

final class IconClickListener implements View.OnClickListener {

    final AppListAdapter adapter;

    IconClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
