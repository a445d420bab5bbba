package com.welrilio.sap.browser.download;

import android.view.View;

class Sap_DownloadActivity$BaseExpandableAdapter$3 implements View.OnLongClickListener {
    Sap_DownloadActivity$BaseExpandableAdapter$3(Sap_DownloadActivity$BaseExpandableAdapter adapter, Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder childViewHolder, int groupPosition, int childPosition) {
        this.adapter = adapter;
        viewHolder = childViewHolder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    /**
     * A long press enters edit mode and checks the pressed item in one step, the same way as an
     * edit-mode tap. Returning true consumes the long press, so no click follows it.
     */
    public boolean onLongClick(View v) {
        adapter.activity.changeEditMode(true);
        viewHolder.listCheckBox.setChecked(!adapter.childList.get(groupPosition).get(childPosition).isCheckFlag());
        adapter.selectItem(groupPosition, childPosition);
        adapter.activity.setSelectItemCnt(adapter.getTotalCnt(), adapter.getSelectCnt());

        return true;
    }

    final int groupPosition;
    final int childPosition;
    final Sap_DownloadActivity$BaseExpandableAdapter adapter;
    final Sap_DownloadActivity$BaseExpandableAdapter$ChildViewHolder viewHolder;

}
