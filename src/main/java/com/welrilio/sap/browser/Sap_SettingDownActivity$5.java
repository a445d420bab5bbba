package com.welrilio.sap.browser;

import android.view.View;

class Sap_SettingDownActivity$5 implements View.OnClickListener {
    final Sap_SettingDownActivity this$0;

    Sap_SettingDownActivity$5(Sap_SettingDownActivity activity)
    {
        this.this$0 = activity;
    }

    public void onClick(View view)
    {
        // At the root there is no parent. Otherwise this moves to the parent computed by
        // setPathList.
        if (!this.this$0.mCurrentPath.isEmpty())
        {
            this.this$0.mCurrentPath = this.this$0.mParentPath;
            this.this$0.setData();
        }
    }
}
