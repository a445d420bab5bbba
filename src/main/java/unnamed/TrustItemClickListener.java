/*
 * Item click listener that opens a CustomDialogTrustItem for the tapped AppInfo. It wires the
 * dialog's buttons to a TrustDialogListener that holds this listener, the item and the item's
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rendatra.ui.activity.ListAppTrustActivity;
import com.rendatra.ui.custom.CustomDialogTrustItem;

public final class TrustItemClickListener implements AdapterView.OnItemClickListener {
    final ListAppTrustActivity activity;
    final AppStatusListAdapter adapter;
    final ListView listView;

    public TrustItemClickListener(final ListAppTrustActivity activity, final AppStatusListAdapter mListAdapter, final ListView listInstalled) {
        this.activity = activity;
        this.adapter = mListAdapter;
        this.listView = listInstalled;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        final AppInfo item = adapter.getItem(i);
        final CustomDialogTrustItem dialog = new CustomDialogTrustItem(activity.activityRef, item);
        dialog.show();

        // The button listener is attached after show, and the position is captured at tap time, so
        // it refers to the row as it stood when tapped.
        dialog.setOnClikActionBtn(new TrustDialogListener(this, item, i));
    }
}
