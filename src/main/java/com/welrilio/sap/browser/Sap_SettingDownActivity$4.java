package com.welrilio.sap.browser;

import android.view.View;

import com.welrilio.sap.vo.DirObject;

class Sap_SettingDownActivity$4 implements View.OnClickListener {
    final Sap_SettingDownActivity this$0;
    final int val$position;

    Sap_SettingDownActivity$4(Sap_SettingDownActivity activity, int position)
    {
        this.this$0 = activity;
        this.val$position = position;
    }

    public void onClick(View view)
    {
        // Clicking the crumb of the current folder does nothing; otherwise it jumps to that level.
        // The position stays valid because mPathDirList and the crumbs are rebuilt together.
        if (!this.this$0.mCurrentPath.equals(((DirObject)this.this$0.mPathDirList.get(this.val$position)).getAbsolutePath()))
        {
            this.this$0.setHorizontalBtnLayout(this.val$position);
            this.this$0.mCurrentPath = ((DirObject)this.this$0.mPathDirList.get(this.val$position)).getAbsolutePath();
            this.this$0.setData();
        }
    }
}
