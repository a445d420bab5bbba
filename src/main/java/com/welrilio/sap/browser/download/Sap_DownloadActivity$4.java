package com.welrilio.sap.browser.download;

import android.view.View;

class Sap_DownloadActivity$4 implements View.OnClickListener {
    Sap_DownloadActivity$4(Sap_DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Shares the checked files; the adapter shows a toast when none are checked.
     */
    public void onClick(View arg0) {
        if (activity.mDownAdapter != null) {
            activity.mDownAdapter.setShareItem();
        }
    }

    final Sap_DownloadActivity activity;
}
