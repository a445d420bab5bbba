package com.welrilio.sap.browser.download;

import android.view.View;

class Sap_DownloadActivity$2$1 implements View.OnClickListener {
    Sap_DownloadActivity$2$1(Sap_DownloadActivity$2 parent) {
        this.parent = parent;
    }

    /**
     * Confirm action: in edit mode only the checked files are deleted, otherwise every listed
     * file. Both paths reload the list before the dialog closes.
     */
    public void onClick(View arg0) {
        if (parent.activity.mEditMode) parent.activity.mDownAdapter.fileDelete();
        else parent.activity.mDownAdapter.fileDeleteAll();
        parent.activity.hideConfirmDialog();
    }

    final Sap_DownloadActivity$2 parent;
}
