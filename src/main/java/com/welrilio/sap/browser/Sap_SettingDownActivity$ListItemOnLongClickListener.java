package com.welrilio.sap.browser;

import android.view.View;
import android.widget.AdapterView;

//  onItem-long 클릭
class Sap_SettingDownActivity$ListItemOnLongClickListener implements AdapterView.OnItemLongClickListener {
    final Sap_SettingDownActivity this$0;

    Sap_SettingDownActivity$ListItemOnLongClickListener(Sap_SettingDownActivity activity)
    {
        this.this$0 = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.this$0.showListLongTabPopup(position);
        // Returning true consumes the long press, so the normal item click does not also fire and
        // open the folder.
        return true;
    }
}
