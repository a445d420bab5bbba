package com.welrilio.sap.browser;

import android.view.View;

import com.welrilio.sap.R;

class Sap_SettingDownActivity$2 implements View.OnClickListener {
    final Sap_SettingDownActivity this$0;

    Sap_SettingDownActivity$2(Sap_SettingDownActivity activity)
    {
        this.this$0 = activity;
    }

    public void onClick(View view)
    {
        // Opens the name dialog with empty text; the nested listener creates the folder inside the
        // current folder.
        this.this$0.showMkdirEditPopup(this.this$0.getResources().getString(R.string.sap_setting_down_mkdir_title), "", new Sap_SettingDownActivity$2$1(this));
    }
}
