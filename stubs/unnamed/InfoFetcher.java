/*
 * Stand-in for an ad service's advertising-ID lookup (blocking, off the main thread): answers with
 * the device's own ID from its settings.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

public final class InfoFetcher {
    public static InfoResult fetch(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        return new InfoResult(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
