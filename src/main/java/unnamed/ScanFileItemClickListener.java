package unnamed;

import android.view.View;

final class ScanFileItemClickListener implements View.OnClickListener {
    final ScanFileListAdapter adapter;
    final ApkInfo item;

    ScanFileItemClickListener(ScanFileListAdapter scanFileListAdapter, ApkInfo apkInfo) {
        this.adapter = scanFileListAdapter;
        this.item = apkInfo;
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled, so it closes only through one of its
     * buttons. The positive button leads to DeleteConfirmListener and the negative one to
     * CancelDialogListener.
     */
    @Override
    public final void onClick(View view) {
        DialogBuilder dialogBuilder = new DialogBuilder(this.adapter.activity);
        dialogBuilder.setTitle(this.adapter.activity.getString(2131689598));
        String string = this.adapter.activity.getString(2131689596);
        dialogBuilder.params.message = string;
        dialogBuilder.params.cancelable = false;
        string = this.adapter.activity.getString(2131689698);
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(this);
        dialogBuilder.params.positiveText = string;
        dialogBuilder.params.positiveListener = deleteConfirmListener;
        string = this.adapter.activity.getString(2131689872);
        CancelDialogListener cancelDialogListener = new CancelDialogListener(this);
        dialogBuilder.params.negativeText = string;
        dialogBuilder.params.negativeListener = cancelDialogListener;
        dialogBuilder.create().show();
    }
}
