package com.welrilio.sap.browser.download;

import android.view.View;

class Sap_DownloadActivity$1 implements View.OnClickListener {
    Sap_DownloadActivity$1(Sap_DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * The title bar back button always closes the screen, even in edit mode.
     */
    public void onClick(View arg0) {
        activity.finish();
    }

    final Sap_DownloadActivity activity;
}
