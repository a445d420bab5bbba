/*
 * Handles the two buttons of the dialog opened for one list row. Uninstall runs the adapter's
 * animateRemove for the row at position, and untrust writes a trust value of 0 for the item's
 * package, keeping its threatName.
 */
package unnamed;

import com.rendatra.ui.custom.CustomDialogTrustItem;

final class TrustDialogListener implements CustomDialogTrustItem.Listener {
    final TrustItemClickListener parentListener;
    final AppInfo item;
    final int position;

    TrustDialogListener(TrustItemClickListener parentListener, AppInfo item, int position) {
        this.parentListener = parentListener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onUninstallClick() {
        parentListener.adapter.animateRemove(position, parentListener.listView);
    }

    @Override
    public final void onUnTrustClick() {
        PackageDatabaseHelper.getInstance(parentListener.activity.getApplicationContext())
                .updatePackageTrust(item.packageName, 0, item.threatName);
    }
}
