/*
 * Starts the removal animation for the row at the position captured when that row was bound, on
 * the list that holds it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class RowClickListener implements View.OnClickListener {

    final AppListAdapter adapter;
    final int position;
    final ViewGroup parent;

    RowClickListener(AppListAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        adapter.startRemoveAnimation(position, parent);
    }
}
