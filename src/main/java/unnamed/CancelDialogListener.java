/*
 * Handles the negative button of the dialog built by ScanFileItemClickListener. It only dismisses
 * the dialog, so the file and the list stay as they were.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final ScanFileItemClickListener parent;

    CancelDialogListener(ScanFileItemClickListener scanFileItemClickListener) {
        this.parent = scanFileItemClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
