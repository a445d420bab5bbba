/*
 * Shows one file's absolute path in ScanFileActivity's title view; as a Runnable it can be posted
 * to the UI thread, which view updates require.
 */
package unnamed;

import com.rendatra.ui.activity.ScanFileActivity;

import java.io.File;

public final class ShowPathTask implements Runnable {
    final ScanFileActivity activity;
    final File file;

    public ShowPathTask(ScanFileActivity scanFileActivity, File file) {
        this.activity = scanFileActivity;
        this.file = file;
    }

    @Override
    public final void run() {
        this.activity.titleView.setText(this.file.getAbsolutePath());
    }
}
