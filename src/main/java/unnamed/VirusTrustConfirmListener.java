package unnamed;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.rendatra.R;

/**
 * Runs when the user confirms trusting an app from the virus list. It closes the dialog, records
 * the trust in the package database and shows a toast naming the app.
 */
final class VirusTrustConfirmListener implements DialogInterface.OnClickListener {

    final VirusItemActionListener parent;

    VirusTrustConfirmListener(VirusItemActionListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog first, so it is gone before the database write and toast.
        dialog.cancel();

        // Stores trust value 1 for the package name together with its threat name.
        PackageDatabaseHelper.getInstance(parent.parent.activity.hostActivity).updatePackageTrust(parent.item.packageName, 1, parent.item.threatName);

        // Custom toast showing the app's icon and name
        VirusListAdapter adapter = parent.parent.adapter;
        AppInfo item = parent.item;
        // Passes the activity's toast root as the parent while inflating the layout.
        View layout = adapter.activity.getLayoutInflater().inflate(R.layout.toast_trust, (ViewGroup) adapter.activity.findViewById(R.id.toast_layout_root));
        ((ImageView) layout.findViewById(R.id.imgIcon)).setImageDrawable(item.icon);
        ((TextView) layout.findViewById(R.id.text)).setText(item.label + " " + adapter.activity.getString(R.string.toast_trusted));
        Toast toast = new Toast(adapter.activity);
        // Anchors the toast at the bottom, raised 15 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 15);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

}
