package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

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
}
