/*
 * Shows a title-less dialog with an app's label and package name and two buttons, trust and
 * uninstall. Each button dismisses the dialog and then calls the matching Listener method.
 * setOnClikActionBtn has to be called before the first tap, because both click handlers call the
 * listener without checking for null.
 */
package com.rendatra.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.rendatra.R;

import unnamed.AppInfo;
import unnamed.AppSizeAdapter;

public class CustomDialogDistrusfulItem extends Dialog{
    /**
     * Stays null until setOnClikActionBtn is called.
     */
    Listener listener;
    private View mView;
    private Context mContext;
    public void setUpdateAdapterListView(View view, ListView listView,
                                         final AppSizeAdapter adapter, int position) {}
    public CustomDialogDistrusfulItem(Context context, AppInfo info) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_distrustful_item);
        TextView textLabel = (TextView) findViewById(R.id.textLabel);
        TextView textPackage = (TextView) findViewById(R.id.textPackage);
        TextView actionTrust = (TextView) findViewById(R.id.actionTrust);
        TextView actionUninstall = (TextView) findViewById(R.id.actionUninstall);
        textLabel.setText(info.label);
        textPackage.setText(info.packageName);

        actionTrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, the same for both buttons.
                dismiss();
                listener.onTrustClick();
            }
        });
        actionUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onUninstallClick();
            }
        });
    }
    public void setOnClikActionBtn(Listener listener){
        this.listener=listener;
    }
    /**
     * Exactly one of these runs per tap, and the dialog is already dismissed by then.
     */
    public interface Listener {
        void onTrustClick();
        void onUninstallClick();
    }
}
