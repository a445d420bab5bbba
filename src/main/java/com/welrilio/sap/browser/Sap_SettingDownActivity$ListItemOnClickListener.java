package com.welrilio.sap.browser;

import android.view.View;
import android.widget.AdapterView;

import com.welrilio.sap.vo.DirObject;

//  onItem 클릭
class Sap_SettingDownActivity$ListItemOnClickListener implements AdapterView.OnItemClickListener {
    final Sap_SettingDownActivity this$0;

    Sap_SettingDownActivity$ListItemOnClickListener(Sap_SettingDownActivity activity)
    {
        this.this$0 = activity;
    }

    /**
     * Opens the tapped folder. The position indexes mChildDirList, so the adapter must show that
     * list in the same order.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        String selectedPath = ((DirObject)this.this$0.mChildDirList.get(position)).getAbsolutePath();
        this.this$0.selectDir(selectedPath);
    }
}
