package com.welrilio.sap.browser.download;

import android.view.View;

import com.welrilio.sap.R;

class Sap_DownloadActivity$3 implements View.OnClickListener {
    Sap_DownloadActivity$3(Sap_DownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles between checking and unchecking every item. The button label is set to the opposite
     * action each time, and mSelectState records which one ran last.
     */
    public void onClick(View arg0) {
        if (activity.mDownAdapter != null) {
            if (!activity.mSelectState) {
                activity.mSelectAllBtn.setText(activity.getResources().getString(R.string.select_clear_all));
                activity.mDownAdapter.selectAll();
                activity.mSelectState = true;
            } else {
                activity.mSelectAllBtn.setText(activity.getResources().getString(R.string.select_all));
                activity.mDownAdapter.clearAll();
                activity.mSelectState = false;
            }
        }
    }

    final Sap_DownloadActivity activity;
}
