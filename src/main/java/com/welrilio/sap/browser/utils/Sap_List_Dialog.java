/*
 * A centered, dimmed popup offering up to four text actions on a list entry: open in a new tab,
 * modify, copy link and delete. The constructor inflates the layout and binds all four views at
 * once, so callers can replace any default listener right after construction and before showing
 * the dialog. The type passed in decides which actions appear. An action with no listener assigned
 * just dismisses the popup.
 */
package com.welrilio.sap.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrilio.sap.R;

public class Sap_List_Dialog extends Dialog {
    private String TAG = Sap_List_Dialog.class.getSimpleName();

    public static final int TYPE_HISTORY = 100;
    public static final int TYPE_BOOKMARK = 200;
    public static final int TYPE_DOWNLOAD = 300;

    /**
     * Holds one of the TYPE_ constants. Any other value leaves only the new-tab and delete rows
     * untouched, so they keep whatever visibility the layout gives them.
     */
    private int CURRENT_TYPE = -1;
    private TextView mNewTabView;
    private TextView mModifyTabView;
    private TextView mCopyTabView;
    private TextView mDeleteView;

    public Sap_List_Dialog(Context context, int type) {
        // The translucent, title-less theme lets the dim and size set in setLayout define how the
        // popup looks.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        CURRENT_TYPE = type;
        setLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the content cancels the popup, so the user can leave it without choosing
        // an action.
        setCanceledOnTouchOutside(true);
    }

    private void setLayout() {
        Log.i(TAG, "#- Sap_List_Dialog.setLayout()");
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        // From API level 11 up the window wraps its content. On older levels it fills the screen.
        if (Build.VERSION.SDK_INT > 10) {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
        }

        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.lay_sap_history_bookmark_popup);

        mNewTabView = (TextView) findViewById(R.id.sap_his_list_new_tab);
        mModifyTabView = (TextView) findViewById(R.id.sap_his_list_modify_tab);
        mCopyTabView = (TextView) findViewById(R.id.sap_his_list_copy_link_tab);
        mDeleteView = (TextView) findViewById(R.id.sap_his_list_delete_tab);

        // Passing null installs the dismiss-only listeners, so every row responds even if the
        // caller never sets its own.
        setNewTabClickListener(null);
        setModifyClickListener(null);
        setCopyClickListener(null);
        setDeleteClickListener(null);

        // Modify and copy start hidden and are shown again per type. History gets copy, bookmark
        // gets modify, and download shows modify and delete while hiding new tab and copy.
        mModifyTabView.setVisibility(View.GONE);
        mCopyTabView.setVisibility(View.GONE);

        if (CURRENT_TYPE == TYPE_HISTORY) {
            mCopyTabView.setVisibility(View.VISIBLE);
        } else if (CURRENT_TYPE == TYPE_BOOKMARK) {
            mModifyTabView.setVisibility(View.VISIBLE);
        } else if (CURRENT_TYPE == TYPE_DOWNLOAD) {
            mNewTabView.setVisibility(View.GONE);
            mCopyTabView.setVisibility(View.GONE);
            mModifyTabView.setVisibility(View.VISIBLE);
            mDeleteView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null listener makes the row only dismiss the dialog. A non-null one replaces that, so a
     * caller's listener must call dismiss itself if it wants the popup closed.
     */
    public void setNewTabClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mNewTabView.setOnClickListener(listener);
        } else {
            mNewTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setModifyClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mModifyTabView.setOnClickListener(listener);
        } else {
            mModifyTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setCopyClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mCopyTabView.setOnClickListener(listener);
        } else {
            mCopyTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setDeleteClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mDeleteView.setOnClickListener(listener);
        } else {
            mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

}
