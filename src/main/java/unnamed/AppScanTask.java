/*
 * Walks the installed applications and handles each one that has neither the system flag nor the
 * updated-system flag. For each such app it builds an AppInfo, reports it to the scanner's
 * listener, and hands it to AppScanner.scanApp with a callback bound to the scanner.
 * Scanner.enabled is a static flag shared with StartScanClickListener. It is cleared before the
 * walk and checked after each app, so once it is set the walk stops and the listener receives
 * onScanStart.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.rendatra.ui.activity.ScanActivity;

import java.util.List;

final class AppScanTask implements Runnable {
    final ScanAnimationListener owner;

    AppScanTask(ScanAnimationListener scanAnimationListener) {
        this.owner = scanAnimationListener;
    }

    @Override
    public final void run() {
        Scanner.enabled = false;
        // The scanner belongs to the owner's activity; if its context is null, nothing is scanned
        // and no listener call is made.
        Scanner scanner = ScanActivity.getScanner(this.owner.activity);
        if (scanner.context != null) {
            // Flags 0 asks for the basic ApplicationInfo only; the list includes system apps,
            // which the test below filters out.
            List<ApplicationInfo> installedApplications = scanner.context.getPackageManager().getInstalledApplications(0);
            int size = installedApplications.size();
            for (int index = 0; index < size; index++) {
                ApplicationInfo applicationInfo = installedApplications.get(index);
                // Only third-party apps: skip updated system apps and system apps
                if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    AppInfo loadAppInfo = AppScanner.loadAppInfo(scanner.context, applicationInfo.packageName);
                    if (scanner.listener != null) {
                        scanner.listener.onAppFound(loadAppInfo);
                    } else {
                        Log.d("scanner", "Listener  null roi");
                    }
                    AppScanner.scanApp(new AppScanResultCallback(scanner, loadAppInfo), scanner.context, loadAppInfo);
                    // The flag is read only after each scanApp call returns, so the app in
                    // progress is always handed over before the walk ends.
                    if (Scanner.enabled) {
                        Log.d("FireBaseDatabase_LOG", index + " total " + size);
                        if (scanner.listener != null) {
                            Scanner.enable();
                            scanner.listener.onScanStart();
                            // Both branches return, so a set flag ends the walk whether or not a
                            // listener exists.
                            return;
                        }
                        Log.d("scanner", "Listener  null roi");
                        return;
                    }
                }
            }
        }
    }
}
