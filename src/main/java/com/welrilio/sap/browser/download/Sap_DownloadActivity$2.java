package com.welrilio.sap.browser.download;

import android.view.View;

import com.welrilio.sap.R;
import com.welrilio.sap.utils.Sap_Toast;

class Sap_DownloadActivity$2 implements View.OnClickListener {
    Sap_DownloadActivity$2(Sap_DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Title bar delete button. The message depends on the mode. When nothing is listed, a toast is
     * shown instead of a dialog, and the dialog gets no cancel listener.
     */
    public void onClick(View arg0) {
        if (!activity.isEmptyDownload()) {
            String msg;
            if (activity.mEditMode) {
                msg = activity.getResources().getString(R.string.sap_download_delete_msg);
            } else {
                msg = activity.getResources().getString(R.string.sap_download_delete_all_msg);
            }
            activity.showConfirmDialog(msg, new Sap_DownloadActivity$2$1(this), null);
        } else {
            Sap_Toast.showToast(activity.getApplicationContext(), R.string.sap_history_not_found_msg);
        }
    }

    final Sap_DownloadActivity activity;
}
