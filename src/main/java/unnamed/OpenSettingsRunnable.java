/*
 * Runnable that starts the settings activity by its class name string. A renamed or moved class is
 * therefore caught only at run time, when startActivity cannot resolve it.
 */
package unnamed;

import android.content.Intent;

import com.rendatra.ui.activity.MainActivity;

public final class OpenSettingsRunnable implements Runnable {
    final MainActivity activity;

    public OpenSettingsRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent();
        intent.setClassName(activity.getApplicationContext(), "com.rendatra.ui.activity.SettingsActivity");
        activity.startActivity(intent);
    }
}
