/*
 * Runnable that starts CleanActivity directly whenever it runs, with no ad step and no extras.
 */
package unnamed;

import android.content.Intent;

import com.rendatra.ui.activity.CleanActivity;
import com.rendatra.ui.activity.MainActivity;

public final class StartCleanRunnable implements Runnable {
    final MainActivity activity;

    public StartCleanRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity.getApplicationContext(), CleanActivity.class));
    }
}
