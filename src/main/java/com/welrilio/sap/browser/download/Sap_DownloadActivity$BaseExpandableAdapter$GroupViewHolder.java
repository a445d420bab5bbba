package com.welrilio.sap.browser.download;

import android.view.View;
import android.widget.TextView;

/**
 * Caches a group header's title and expand icon in the view's tag for recycled headers.
 */
class Sap_DownloadActivity$BaseExpandableAdapter$GroupViewHolder {
    final Sap_DownloadActivity$BaseExpandableAdapter adapter;
    public TextView tv_groupName;
    public View tv_groupExpand;

    Sap_DownloadActivity$BaseExpandableAdapter$GroupViewHolder(Sap_DownloadActivity$BaseExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
