package unnamed;

import android.content.Context;

/** Reads the key source the app's settings hold, falling back to the one CryptoUtil has. */
public final class SettingsReader {
    public static String load(Context context) {
        return AppPrefs.getPrefs(context).getString("key_source", CryptoUtil.KEY_SOURCE);
    }
}
