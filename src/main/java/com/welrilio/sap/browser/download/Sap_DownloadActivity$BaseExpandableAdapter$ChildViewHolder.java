package com.welrilio.sap.browser.download;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a download row's child views in the row's tag, so recycled rows skip the findViewById
 * lookups.
 */
class Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder {

    public TextView exteionTxt;
    public TextView fileName;
    public TextView fileSize;
    public CheckBox listCheckBox;
    public View firstTopLine;
    public RelativeLayout checkBoxLayout;
    final Sap_DownloadActivity$BaseExpandableAdapter adapter;

    Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder(Sap_DownloadActivity$BaseExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
