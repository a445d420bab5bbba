package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rendatra.ui.activity.ScanActivity;
import com.rendatra.ui.custom.CustomDialogVirusItem;

/**
 * Opens an action dialog when a row in the virus list is tapped. It passes the list, adapter and
 * activity on so the dialog's buttons can act on the same row.
 */
public final class VirusItemClickListener implements AdapterView.OnItemClickListener {

    final ScanActivity activity;
    final VirusListAdapter adapter;
    final ListView listView;

    public VirusItemClickListener(ScanActivity activity, VirusListAdapter adapter, ListView listView) {
        this.activity = activity;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the tapped row's app through the adapter by the reported position.
        AppInfo item = adapter.getItem(position);

        CustomDialogVirusItem dialog = new CustomDialogVirusItem(activity.hostActivity, item);
        dialog.show();
        // Attaches the action listener after show(), binding it to this row's item and position.
        dialog.setOnClikActionBtn(new VirusItemActionListener(this, item, position));
    }

}
