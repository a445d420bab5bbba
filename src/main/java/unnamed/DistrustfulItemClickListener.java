/*
 * Opens an action dialog when a row in the flagged-apps list is tapped. It passes the list,
 * adapter and activity on so the dialog's buttons can act on the same row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rendatra.ui.activity.ScanActivity;
import com.rendatra.ui.custom.CustomDialogDistrusfulItem;

public final class DistrustfulItemClickListener implements AdapterView.OnItemClickListener {

    final ScanActivity activity;
    final AppListAdapter adapter;
    final ListView listView;

    public DistrustfulItemClickListener(ScanActivity activity, AppListAdapter adapter, ListView listView) {
        this.activity = activity;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the tapped row's app through the adapter, using the position the list reports.
        AppInfo item = adapter.getItem(position);

        CustomDialogDistrusfulItem dialog = new CustomDialogDistrusfulItem(activity.hostActivity, item);
        dialog.show();
        // Attaches the action listener after show(), binding it to this row's item and position.
        dialog.setOnClikActionBtn(new DistrustfulItemActionListener(this, item, position));
    }

}
