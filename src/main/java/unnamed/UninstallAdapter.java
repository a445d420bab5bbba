/*
 * Fills each uninstall-list row with an app's label and icon and wires its remove button to an
 * UninstallRowClickListener. That listener animates the row, then the app is removed from the list
 * and the system uninstall screen opens.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.R;
import java.util.ArrayList;

public final class UninstallAdapter extends ArrayAdapter<AppInfo> {
    /**
     * Used by the listeners to load the animation and to start the uninstall intent.
     */
    Activity activity;

    public UninstallAdapter(Activity a, ArrayList<AppInfo> apps) {
        super(a, R.layout.browser_app_list_item, apps);
        activity = a;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            view = inflater.inflate(R.layout.browser_app_list_item, null);
        }
        TextView txtName = (TextView)view.findViewById(R.id.txt_app_name);
        TextView btnRemove = (TextView)view.findViewById(R.id.btn_remove);
        ImageView imgIcon = (ImageView)view.findViewById(R.id.img_app_icon);
        AppInfo app = getItem(position);
        txtName.setText(app.label);
        imgIcon.setImageDrawable(app.icon);
        // The listener keeps this bind's position and replaces any listener left on a recycled
        // view.
        btnRemove.setOnClickListener(new UninstallRowClickListener(this, position, parent));
        return view;
    }
}
