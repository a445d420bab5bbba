package com.welrilio.sap.browser;

import android.view.View;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Log;
import com.welrilio.sap.utils.Sap_Toast;
import com.welrilio.sap.vo.DirObject;

class Sap_SettingDownActivity$8$1 implements View.OnClickListener {
    final Sap_SettingDownActivity$8 this$1;

    Sap_SettingDownActivity$8$1(Sap_SettingDownActivity$8 outer)
    {
        this.this$1 = outer;
    }

    public void onClick(View view)
    {
        // Runs after the user confirms the deletion.
        if (this.this$1.this$0.mConfirmDialog != null)
        {
            String deleteDirName = ((DirObject)this.this$1.this$0.mChildDirList.get(this.this$1.val$position)).getDirName();
            Log.i(Sap_SettingDownActivity.TAG, "#- Delete Confirm OK...");
            // Removes the folder and everything under it; if it held the saved download folder,
            // that setting goes back to Download.
            if (this.this$1.this$0.deleteDir(deleteDirName))
            {
                this.this$1.this$0.setData();
                Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_delete_dir_success_msg);
                this.this$1.this$0.mConfirmDialog.dismiss();
                this.this$1.val$dialog.dismiss();
            }
            else
            {
                // On failure only the confirm dialog closes, so the long-press menu stays open.
                Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_delete_fail_msg);
                this.this$1.this$0.mConfirmDialog.dismiss();
            }
        }
    }
}
