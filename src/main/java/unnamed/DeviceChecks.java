package unnamed;

import android.support.v7.app.AppCompatDelegate;

/**
 * Whether AppCompat loads vector drawables from resources.
 */
public final class DeviceChecks {
    public static boolean isCompatEnabled() {
        return AppCompatDelegate.isCompatVectorFromResourcesEnabled();
    }
}
