/*
 * Records a scan result on its app and hands the app to the scanner's listener, if one is set; the
 * result is logged either way.
 */
package unnamed;

import android.util.Log;

public final class AppScanResultCallback implements ScanCallback
{
    final AppInfo app;
    final Scanner scanner;
    
    public AppScanResultCallback(final Scanner scanner, final AppInfo app) {
        this.scanner = scanner;
        this.app = app;
    }
    
    @Override
    public final void onScanResult(final int result) {
        // Set before the listener call, so the listener sees the new result.
        this.app.result = result;
        if (scanner.listener != null) {
            scanner.listener.onAppScanned(app);
        }
        else {
            Log.d("scanner", "Listener  null roi");
        }
        Log.d("FireBaseDatabase_LOG", "result: " + app.packageName + "  " + app.result);
    }
}
