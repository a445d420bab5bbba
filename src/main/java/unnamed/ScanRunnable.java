package unnamed;

import com.rendatra.ui.activity.AutoScanActivity;

public final class ScanRunnable implements Runnable {
    final AutoScanActivity activity;

    public ScanRunnable(AutoScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The scan runs on this thread, and the listener writes any reported risk level into
        // appInfo.
        AppScanner.scanApp(new ScanProgressListener(this), this.activity.getApplicationContext(), this.activity.appInfo);
        try {
            // Waits 3000 ms after the scan. An interrupt is only reported, and the result message
            // is still sent.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            ErrorReporter.report(e);
        }
        AutoScanActivity.getHandler(this.activity).sendEmptyMessage(0);
    }
}
