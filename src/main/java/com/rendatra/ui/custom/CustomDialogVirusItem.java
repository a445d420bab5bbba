/*
 * Shows a dialog for a flagged app using the same dialog_trust_item layout as
 * CustomDialogTrustItem. Here the trust button keeps its own label and reports onTrustClick. The
 * uninstall button reports onUninstallClick. The threat name appears only when result is 3. Both
 * buttons dismiss the dialog before calling a listener that has to be set beforehand.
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

public class CustomDialogVirusItem extends Dialog{
    Listener listener;
    private View mView;
    private Context mContext;
    public void setUpdateAdapterListView(View view, ListView listView,
                                         final AppSizeAdapter adapter, int position) {}
    public CustomDialogVirusItem(Context context, AppInfo appInfo) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_trust_item);

        TextView textLabel = (TextView) findViewById(R.id.textLabel);
        TextView textVirus = (TextView) findViewById(R.id.textVirus);
        TextView textPackage = (TextView) findViewById(R.id.textPackage);
        TextView actionTrust = (TextView) findViewById(R.id.actionTrust);
        TextView actionUninstall = (TextView) findViewById(R.id.actionUninstall);
        textLabel.setText(appInfo.label);
        textPackage.setText(appInfo.packageName);

        // Only result 3 fills textVirus; for any other value it is removed with GONE.
        if (appInfo.result == 3)
        {
            textVirus.setText(appInfo.threatName);
        } else {
            textVirus.setVisibility(View.GONE);
        }

        actionTrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called without a null check, so setOnClikActionBtn has to come
                // first.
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
    public interface Listener {
         void onTrustClick();
         void onUninstallClick();
    }
}
