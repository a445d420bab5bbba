package unnamed;

final class ScanProgressListener implements ScanCallback {
    final ScanRunnable task;

    ScanProgressListener(ScanRunnable scanRunnable) {
        this.task = scanRunnable;
    }

    @Override
    public final void onScanResult(int result) {
        // Stores the reported level into the activity's shared appInfo object.
        this.task.activity.appInfo.result = result;
    }
}
