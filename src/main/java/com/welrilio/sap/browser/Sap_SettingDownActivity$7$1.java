package com.welrilio.sap.browser;

import android.view.View;

import com.welrilio.sap.R;
import com.welrilio.sap.utils.Sap_Toast;
import com.welrilio.sap.vo.DirObject;

/**
 * Save handler of the rename dialog.
 */
class Sap_SettingDownActivity$7$1 implements View.OnClickListener {
    final Sap_SettingDownActivity$7 this$1;

    Sap_SettingDownActivity$7$1(Sap_SettingDownActivity$7 outer)
    {
        this.this$1 = outer;
    }

    public void onClick(View view)
    {
        String modifyName;
        String beforeName;
        if (this.this$1.this$0.mEditDialog != null)
        {
            modifyName = this.this$1.this$0.mEditDialog.getEdit1Msg();
            // Read at click time through the position captured on long press, so it names the
            // pressed folder as long as the listing has not changed.
            beforeName = ((DirObject)this.this$1.this$0.mChildDirList.get(this.this$1.val$position)).getDirName();
            // Same validation order as creating a folder: empty, then hidden or blank, then
            // allowed characters.
            if ((modifyName == null) || (modifyName.isEmpty()))
            {
                Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_mkdir_empty_dir_name_msg);
            }
            else if (this.this$1.this$0.isNotHideDirName(modifyName))
            {
                if (this.this$1.this$0.isValidFileName(modifyName))
                {
                    // Fails when the new name already exists in the current folder.
                    if (this.this$1.this$0.modifyDirName(beforeName, modifyName))
                    {
                        this.this$1.this$0.setData();
                        Sap_Toast.showToast(this.this$1.this$0.getApplicationContext(), R.string.sap_setting_down_rename_dir_success_msg);
                        // On success both the edit dialog and the long-press menu close; on
                        // failure the edit dialog stays open.
                        this.this$1.this$0.mEditDialog.dismiss();
                        this.this$1.val$dialog.dismiss();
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
