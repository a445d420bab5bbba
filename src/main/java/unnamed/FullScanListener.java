/*
 * Relays app-scan events to ScanActivity's handlers. Each found app is posted to stopHandler with
 * its label and package. Each scanned app raises totalAppScanned and is sorted by result code: 3
 * goes to the app list and signals scanHandler, and 4 goes to the virus list. Both codes skip
 * packages that PackageDatabaseHelper marks trusted or that ScanActivity.isSelfPackage matches.
 * radarHandler gets an empty message on onScanStart and when the scanned total reaches the app
 * count.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.rendatra.ui.activity.ScanActivity;

public final class FullScanListener implements ScanListener {
    final ScanActivity activity;

    public FullScanListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onAppFound(AppInfo app) {
        Message message = this.activity.stopHandler.obtainMessage();
        Bundle bundle = new Bundle();
        // Counted before the message is sent, so the handler reading the scanned count already
        // includes this app.
        ScanActivity.incrementScannedCount(this.activity);
        // The keys "name" and "pkname" are the ones ScanAppHandler reads.
        bundle.putString("name", app.label);
        bundle.putString("pkname", app.packageName);
        message.setData(bundle);
        this.activity.stopHandler.sendMessage(message);
    }

    @Override
    public final void onAppScanned(AppInfo app) {
        this.activity.totalAppScanned++;
        switch (app.result) {
            case 3:
                if (!(PackageDatabaseHelper.getInstance(this.activity.getApplicationContext()).isTrusted(app.packageName) || ScanActivity.isSelfPackage(this.activity, app.packageName))) {
                    ScanActivity.getAppList(this.activity).add(app);
                    ScanActivity.incrementProcessedCount(this.activity);
                    // The bundle is empty; the message is only a signal.
                    Message handlerMsg = this.activity.scanHandler.obtainMessage();
                    Bundle data = new Bundle();
                    handlerMsg.setData(data);
                    this.activity.scanHandler.sendMessage(handlerMsg);
                    Log.d("virus", app.packageName);
                }
                break;
            case 4:
                if (!(PackageDatabaseHelper.getInstance(this.activity.getApplicationContext()).isTrusted(app.packageName) || ScanActivity.isSelfPackage(this.activity, app.packageName))) {
                    ScanActivity.getVirusList(this.activity).add(app);
                }
                break;
            default:
                break;
        }
        // Equality fires once, on the last app; with 40 apps, only the 40th call sends the radar
        // message.
        if (this.activity.totalAppScanned == ScanActivity.getTotalAppCount(this.activity)) {
            Message message = this.activity.radarHandler.obtainMessage();
            Bundle bundle = new Bundle();
            message.setData(bundle);
            this.activity.radarHandler.sendMessage(message);
        }
    }

    @Override
    public final void onScanStart() {
        Message message = this.activity.radarHandler.obtainMessage();
        Bundle bundle = new Bundle();
        message.setData(bundle);
        this.activity.radarHandler.sendMessage(message);
    }
}
