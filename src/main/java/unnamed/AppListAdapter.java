/*
 * Fills each list row with an app's icon and label, and starts removing an app from the list.
 * Tapping a row's remove text runs a RowClickListener, which calls startRemoveAnimation. When the
 * slide animation ends, RemoveAnimationListener drops the item from this adapter and opens the
 * system uninstall screen for that package.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendatra.R;
import java.util.ArrayList;

public final class AppListAdapter extends ArrayAdapter<AppInfo> {
    /**
     * Public so the listeners can reach the activity to load the animation and start the uninstall
     * intent.
     */
    public Activity activity;

    public AppListAdapter(Activity a, ArrayList<AppInfo> apps) {
        super(a, R.layout.app_list_item, apps);
        activity = a;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A recycled row view is reused as it is; only a missing one is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.app_list_item, null);
        }
        ImageView imgIcon = (ImageView)view.findViewById(R.id.img_app_icon);
        TextView txtName = (TextView)view.findViewById(R.id.txt_app_name_item);
        TextView btnRemove = (TextView)view.findViewById(R.id.txt_remove);
        AppInfo app = getItem(position);
        imgIcon.setImageDrawable(app.icon);
        txtName.setText(app.label);
        imgIcon.setOnClickListener(new IconClickListener(this));
        // New listeners are made on every bind, so each one captures this row's current position.
        btnRemove.setOnClickListener(new RowClickListener(this, position, parent));
        return view;
    }

    public final void startRemoveAnimation(int position, ViewGroup parent) {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.list_item_move);
        anim.setAnimationListener(
                new RemoveAnimationListener(this, position, parent));
        // child views are indexed from the first visible row, not from the adapter start
        parent.getChildAt(position - ((ListView) parent).getFirstVisiblePosition()).startAnimation(anim);
    }
}
