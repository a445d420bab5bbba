/*
 * Binds each scanned app to a list row showing icon, label, package name and a status line, plus
 * the threat name when threatName is non-empty. The row's uninstall text gets a click listener
 * that calls animateRemove, which animates that row; the animation's listener then removes the
 * item and launches the uninstall.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rendatra.R;
import java.util.ArrayList;

public final class AppStatusListAdapter extends ArrayAdapter<AppInfo> {
	Activity activity;

	public AppStatusListAdapter(Activity a, ArrayList<AppInfo> values) {
		super(a, R.layout.list_item_permission, values);
		activity = a;
	}

	/**
	 * These view fields are reassigned on every getView call and refer only to the most recently
	 * bound row.
	 */
	ImageView ivIcon;
	TextView tTitle;
	TextView tUninstall;
	TextView tStatus;
	TextView tPackagename;
	LinearLayout reslt;

	@Override
	public View getView(int position, View layout, ViewGroup viewgroup) {
		LayoutInflater layoutinflater = activity.getLayoutInflater();
		// A recycled row is reused as it is; the binding below overwrites each shown field and
		// hides the threat panel when it is not needed.
		if (layout == null)
			layout = layoutinflater.inflate(R.layout.list_item_permission,
					null);

		ivIcon = (ImageView) layout.findViewById(R.id.app_icon_perm);
		tTitle = (TextView) layout.findViewById(R.id.app_name_perm);
		tUninstall = (TextView) layout
				.findViewById(R.id.item_view_uninstall);
		tStatus = (TextView) layout.findViewById(R.id.app_stat);
		tPackagename = (TextView) layout.findViewById(R.id.app_pname);
		tvVirus = (TextView) layout.findViewById(R.id.vurus_name);
		reslt = (LinearLayout) layout.findViewById(R.id.rslt_layot);
		AppInfo appinfo = getItem(position);
		ivIcon.setImageDrawable(appinfo.icon);
		tTitle.setText(appinfo.label);
		tPackagename.setText(appinfo.packageName);
		// An empty threatName selects the status_safe text and hides the result layout; otherwise
		// status_virus is shown along with the threat name.
		if (appinfo.threatName.equals("")) {
			tStatus.setText(activity.getResources().getString(R.string.status_safe));
			reslt.setVisibility(View.GONE);
		} else {
			tStatus.setText(activity.getResources().getString(R.string.status_virus));
			reslt.setVisibility(View.VISIBLE);
			tvVirus.setText(appinfo.threatName);
		}
		// A new listener on each bind ties the button to the position this row holds now.
		tUninstall.setOnClickListener(new AppRemoveClickListener(this, position, viewgroup));
		return layout;
	}

	TextView tvVirus;

	/**
	 * parent must be the hosting ListView and the row must be on screen, because only visible rows
	 * exist as child views.
	 */
	public final void animateRemove(int position, ViewGroup parent) {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.uninstall_anim);
		animation.setAnimationListener(new AppRemoveAnimationListener(this, position, parent));
		// child views are indexed from the first visible row, not from the adapter start
		parent.getChildAt(position - ((ListView) parent).getFirstVisiblePosition()).startAnimation(animation);
	}
}
