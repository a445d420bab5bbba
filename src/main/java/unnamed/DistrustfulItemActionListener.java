/*
 * Handles the two buttons of the dialog for one flagged app. "Trust" asks for confirmation first;
 * "uninstall" goes straight to the list's removal animation.
 */
package unnamed;

import android.app.AlertDialog;

import com.rendatra.R;
import com.rendatra.ui.custom.CustomDialogDistrusfulItem.Listener;

final class DistrustfulItemActionListener implements Listener {

    final DistrustfulItemClickListener parent;
    final AppInfo item;
    final int position;

    DistrustfulItemActionListener(DistrustfulItemClickListener parent, AppInfo item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onTrustClick() {
        // Builds the dialog on the host activity, since a dialog needs an activity context, but
        // loads its strings from the application context. Confirm hands off to
        // DistrustfulTrustConfirmListener and cancel to DistrustfulTrustCancelListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.activity.hostActivity);
        builder.setMessage(parent.activity.getApplicationContext().getResources().getString(R.string.mess_dialog_confirm));
        builder.setTitle(parent.activity.getApplicationContext().getResources().getString(R.string.text_trust_title));
        builder.setCancelable(true);
        builder.setPositiveButton(parent.activity.getApplicationContext().getResources().getString(R.string.mess_dialog_confirm_ok), new DistrustfulTrustConfirmListener(this));
        builder.setNegativeButton(parent.activity.getApplicationContext().getResources().getString(R.string.mess_dialog_confirm_no), new DistrustfulTrustCancelListener(this));
        builder.create().show();
    }

    @Override
    public final void onUninstallClick() {
        // Uses the position captured when the dialog opened, so it assumes the list has not
        // shifted since then.
        parent.adapter.startRemoveAnimation(position, parent.listView);
    }

}
