package unnamed;

import android.content.Context;

/** The shortcut notification's switch on the security settings screen (on by default). */
public final class NotificationSettings {
    public static boolean isNotificationEnabled(Context context) {
        return AppPrefs.getPrefs(context).getBoolean("pref_key_notification_menu", true);
    }
}
