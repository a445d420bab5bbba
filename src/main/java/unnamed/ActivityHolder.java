/*
 * Wraps a single Activity in a public, reassignable field.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
