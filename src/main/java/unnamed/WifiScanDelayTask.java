/*
 * Clears scanCancelled, waits five seconds, then sends message 0 to the activity's handler.
 */
package unnamed;

import com.rendatra.ui.activity.ScanWifiActivity;

public final class WifiScanDelayTask implements Runnable {
    final ScanWifiActivity activity;

    public WifiScanDelayTask(ScanWifiActivity scanWifiActivity) {
        this.activity = scanWifiActivity;
    }

    @Override
    public final void run() {
        this.activity.scanCancelled = false;
        try {
            // Blocks the calling thread, so this must not run on the main thread.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the message below is still sent.
            ErrorReporter.report(e);
        }
        this.activity.handler.sendEmptyMessage(0);
    }
}
