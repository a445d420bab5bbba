package com.welrilio.sap.browser;

import android.view.View;

class Sap_SettingDownActivity$1 implements View.OnClickListener {
    final Sap_SettingDownActivity this$0;

    Sap_SettingDownActivity$1(Sap_SettingDownActivity activity)
    {
        this.this$0 = activity;
    }

    /**
     * Leaves without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void onClick(View view)
    {
        this.this$0.finish();
    }
}
