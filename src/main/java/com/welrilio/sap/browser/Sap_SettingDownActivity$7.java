package com.welrilio.sap.browser;

import android.view.View;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_List_Dialog;
import com.welrilio.sap.vo.DirObject;

class Sap_SettingDownActivity$7 implements View.OnClickListener {
    final Sap_SettingDownActivity this$0;
    final Sap_List_Dialog val$dialog;
    final int val$position;

    Sap_SettingDownActivity$7(Sap_SettingDownActivity activity, int position, Sap_List_Dialog dialog)
    {
        this.this$0 = activity;
        this.val$position = position;
        this.val$dialog = dialog;
    }

    public void onClick(View view)
    {
        // Prefills the dialog with the current name. The menu closes right away, while the
        // position stays captured for the rename handler.
        this.this$0.showMkdirEditPopup(this.this$0.getResources().getString(R.string.sap_setting_down_modify_dir_title), ((DirObject)this.this$0.mChildDirList.get(this.val$position)).getDirName(), new Sap_SettingDownActivity$7$1(this));
        this.val$dialog.dismiss();
    }
}
