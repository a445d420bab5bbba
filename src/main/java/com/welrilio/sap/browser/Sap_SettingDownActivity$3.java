package com.welrilio.sap.browser;

import android.view.View;

class Sap_SettingDownActivity$3 implements View.OnClickListener {
    final Sap_SettingDownActivity this$0;

    Sap_SettingDownActivity$3(Sap_SettingDownActivity activity)
    {
        this.this$0 = activity;
    }

    public void onClick(View view)
    {
        String resultPath="";

        // Drops the leading slash so the result has the form getAlreadyPath expects:
        // "/Download/Sub" returns "Download/Sub", and the root returns "".
        if( (this.this$0.mCurrentPath.equals("")) || (this.this$0.mCurrentPath.isEmpty()))
            resultPath = "";
        else
            resultPath = this.this$0.mCurrentPath.substring(1);

        this.this$0.setPathResult(resultPath);
    }
}
