package com.welrilio.sap.browser;

import android.view.View;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_List_Dialog;

class Sap_SettingDownActivity$8 implements View.OnClickListener {
    final Sap_SettingDownActivity this$0;
    final Sap_List_Dialog val$dialog;
    final int val$position;

    Sap_SettingDownActivity$8(Sap_SettingDownActivity activity, int position, Sap_List_Dialog dialog)
    {
        this.this$0 = activity;
        this.val$position = position;
        this.val$dialog = dialog;
    }

    public void onClick(View view)
    {
        // Asks for confirmation first; the menu stays open until the deletion succeeds.
        this.this$0.showConfirmPopup(this.this$0.getResources().getString(R.string.sap_setting_down_del_confirm_msg), new Sap_SettingDownActivity$8$1(this));
    }
}
