/*
 * Shows a dialog for an app that is already trusted, with its label, its package name and, only
 * when result is 3, its threat name. It reuses the trust button from dialog_trust_item, relabeled
 * with cancel_trust, to report onUnTrustClick. The uninstall button reports onUninstallClick. Both
 * buttons dismiss the dialog first, and both need a listener set through setOnClikActionBtn before
 * the first tap.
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

public class CustomDialogTrustItem extends Dialog{
    Listener listener ;
    private View mView;
    private Context mContext;
    public void setUpdateAdapterListView(View view, ListView listView,
                                         final AppSizeAdapter adapter, int position) {}
    public CustomDialogTrustItem(Context context, AppInfo appInfo) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_trust_item);
        TextView textLabel = (TextView) findViewById(R.id.textLabel);
        TextView textVirus = (TextView) findViewById(R.id.textVirus);
        TextView textPackage = (TextView) findViewById(R.id.textPackage);
        // Same view id as the trust button; the text set below turns it into the cancel-trust
        // action, so one layout serves this class and CustomDialogVirusItem.
        TextView actionDistrust = (TextView)findViewById(R.id.actionTrust);
        TextView actionUninstall = (TextView) findViewById(R.id.actionUninstall);
        actionDistrust.setText(R.string.cancel_trust);
        textLabel.setText(appInfo.label);
        textPackage.setText(appInfo.packageName);
        // Only result 3 shows threatName; any other value sets the line to GONE, so it takes no
        // space in the layout.
        if (appInfo.result == 3)
        {
            textVirus.setText(appInfo.threatName);
        } else {
            textVirus.setVisibility(View.GONE);
        }
        actionDistrust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // No null check, so a tap before setOnClikActionBtn fails here.
                listener.onUnTrustClick();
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
     * Both callbacks run after the dialog has already been dismissed.
     */
    public interface Listener {
         void onUnTrustClick();

         void onUninstallClick();
    }
}
