package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rendatra.ui.activity.AutoScanActivity;

public final class UninstallClickListener implements View.OnClickListener {
    final AutoScanActivity activity;

    public UninstallClickListener(AutoScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // threatName must be non-null. Non-empty means a threat was found, so open the uninstall
        // prompt; otherwise just close.
        if (this.activity.appInfo.threatName.length() > 0) {
            Intent intent = new Intent("android.intent.action.DELETE");
            // ACTION_DELETE takes the target as a package:<name> URI.
            intent.setData(Uri.parse("package:" + this.activity.appInfo.packageName));
            this.activity.startActivity(intent);
            return;
        }
        this.activity.finish();
    }
}
