package unnamed;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * The app's settings and the checks the screens make on apps.
 */
public final class AppPrefs {
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Trusted apps are those the user has marked trusted in the package database. */
    public static boolean isPackageTrusted(Context context, String packageName) {
        return PackageDatabaseHelper.getInstance(context).isTrusted(packageName);
    }

    /** Sizes the list to the height of all its rows and dividers, as a list inside a scrolling page needs. */
    public static void refreshList(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        View item = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            item = adapter.getView(i, item, list);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        list.setLayoutParams(params);
    }

    /** Whether the user has let the app read the usage stats, which the speed boost lists apps from. */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** The speed boost skips this app itself and what can't be launched (system services). */
    public static boolean isIgnoredApp(Context context, String packageName) {
        return packageName == null || packageName.equals(context.getPackageName())
                || context.getPackageManager().getLaunchIntentForPackage(packageName) == null;
    }

    /** Remembers when the running apps were last checked. */
    public static void onRunningAppsChecked(Context context) {
        getPrefs(context).edit().putLong("running_apps_checked", System.currentTimeMillis()).apply();
    }

    /** Counts the apps the speed boost's check will list, the same way it lists them. */
    public static int countRunningApps(Context context) {
        int count = 0;
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 5000, time);
            if (stats != null) {
                for (UsageStats app : stats) {
                    if (!isIgnoredApp(context, app.getPackageName())) count++;
                }
            }
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo app : am.getRunningAppProcesses()) {
                if (!isIgnoredApp(context, app.processName)) count++;
            }
        }
        return count;
    }
}
