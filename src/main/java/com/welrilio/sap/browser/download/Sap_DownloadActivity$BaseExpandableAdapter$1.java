package com.welrilio.sap.browser.download;

import android.view.View;

class Sap_DownloadActivity$BaseExpandableAdapter$1 implements View.OnClickListener {
    Sap_DownloadActivity$BaseExpandableAdapter$1(Sap_DownloadActivity$BaseExpandableAdapter adapter, Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder childViewHolder, int groupPosition, int childPosition) {
        this.adapter = adapter;
        viewHolder = childViewHolder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    /**
     * Edit-mode tap. The checkbox is set to the opposite of the stored flag before selectItem
     * flips that flag, so the view and the item agree. The counter is then refreshed.
     */
    public void onClick(View arg0) {
        viewHolder.listCheckBox.setChecked(!adapter.childList.get(groupPosition).get(childPosition).isCheckFlag());
        adapter.selectItem(groupPosition, childPosition);
        adapter.activity.setSelectItemCnt(adapter.getTotalCnt(), adapter.getSelectCnt());
    }

    final int groupPosition;
    final int childPosition;
    final Sap_DownloadActivity$BaseExpandableAdapter adapter;
    final Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder viewHolder;
}
