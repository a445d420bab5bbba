/*
 * Handles the positive button of the delete dialog. It deletes the row's APK file from disk, drops
 * its entry from the shared result list, refreshes the adapter and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.rendatra.ui.activity.result.ScanFileResultActivity;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ScanFileItemClickListener parent;

    DeleteConfirmListener(ScanFileItemClickListener scanFileItemClickListener) {
        this.parent = scanFileItemClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            new File(this.parent.item.apkPath).delete();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // This runs after the try block in every case, so the entry leaves
        // ScanFileResultActivity.results even if the deletion threw.
        ScanFileResultActivity.results.remove(this.parent.item);
        // The adapter holds this same list, so notifying it redraws the rows without the removed
        // entry.
        this.parent.adapter.notifyDataSetChanged();
        dialogInterface.dismiss();
    }
}
