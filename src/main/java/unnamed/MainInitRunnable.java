/*
 * Runnable that calls MainActivity.loadData with the application context each time it runs.
 */
package unnamed;

import com.rendatra.ui.activity.MainActivity;

public final class MainInitRunnable implements Runnable {
    final MainActivity activity;

    public MainInitRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.loadData(activity, activity.getApplicationContext());
    }
}
