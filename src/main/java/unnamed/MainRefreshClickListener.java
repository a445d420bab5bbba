/*
 * Click listener that reruns MainActivity.loadData with the application context, the same call
 * that MainInitRunnable makes.
 */
package unnamed;

import android.view.View;

import com.rendatra.ui.activity.MainActivity;

public final class MainRefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    public MainRefreshClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MainActivity.loadData(activity, activity.getApplicationContext());
    }
}
