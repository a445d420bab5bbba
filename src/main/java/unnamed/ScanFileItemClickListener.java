/*
 * Handles a tap on a row's remove control. It builds a confirmation dialog from string resources,
 * with DeleteConfirmListener on the positive button and CancelDialogListener on the negative one,
 * and shows it. Both handlers receive this listener, which is how they reach the row's item and
 * the adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import com.rendatra.R;

final class ScanFileItemClickListener implements View.OnClickListener {
    final ScanFileListAdapter adapter;
    final ApkInfo item;

    ScanFileItemClickListener(ScanFileListAdapter scanFileListAdapter, ApkInfo apkInfo) {
        this.adapter = scanFileListAdapter;
        this.item = apkInfo;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's activity supplies the context, so the dialog belongs to the result screen.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.adapter.activity);
        dialogBuilder.setTitle(this.adapter.activity.getString(R.string.dialog_delete_file_title));
        String string = this.adapter.activity.getString(R.string.dialog_delete_file_msg);
        dialogBuilder.setMessage(string);
        // Because the dialog is not cancelable, back or an outside tap cannot close it; one of the
        // two buttons must be pressed.
        dialogBuilder.setCancelable(false);
        string = this.adapter.activity.getString(R.string.ok);
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(this);
        dialogBuilder.setPositiveButton(string, deleteConfirmListener);
        string = this.adapter.activity.getString(R.string.cancel);
        CancelDialogListener cancelDialogListener = new CancelDialogListener(this);
        dialogBuilder.setNegativeButton(string, cancelDialogListener);
        dialogBuilder.create().show();
    }
}
