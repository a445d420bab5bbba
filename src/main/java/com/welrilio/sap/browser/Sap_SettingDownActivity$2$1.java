package com.welrilio.sap.browser;

import android.view.View;

import com.welrilio.sap.R;
import com.welrilio.sap.utils.Sap_Toast;

/**
 * Save handler of the new-folder dialog; it reads the name from mEditDialog at click time.
 */
class Sap_SettingDownActivity$2$1 implements View.OnClickListener {
    final Sap_SettingDownActivity$2 this$1;

    Sap_SettingDownActivity$2$1(Sap_SettingDownActivity$2 outer)
    {
        this.this$1 = outer;
    }

    public void onClick(View view)
    {
        if (this.this$1.this$0.mEditDialog != null)
        {
            String newDirName = this.this$1.this$0.mEditDialog.getEdit1Msg();
            // Checks run in order: empty, hidden or blank, allowed characters. A name of only
            // spaces passes this test but fails isNotHideDirName and gets the leading-name
            // message.
            if ((newDirName == null) || (newDirName.isEmpty()))
            {
                Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_mkdir_empty_dir_name_msg);
            }
            else if (this.this$1.this$0.isNotHideDirName(newDirName))
            {
                if (this.this$1.this$0.isValidFileName(newDirName))
                {
                    if (this.this$1.this$0.makeDir(newDirName))
                    {
                        this.this$1.this$0.setData();
                        Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_mkdir_success_msg);
                        // The dialog closes only on success, so the user can correct the name
                        // after a failure.
                        this.this$1.this$0.mEditDialog.dismiss();
                    }
                    else
                    {
                        Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_mkdir_fail_msg);
                    }
                }
                else {
                    Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_dir_name_validate_msg);
                }
            }
            else {
                Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_dir_start_name_validate_msg);
            }
        }
    }
}
