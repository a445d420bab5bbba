/*
 * Binds each flagged app to a row with its icon, label and a "Virus: <name>" line, and wires the
 * row's uninstall text to animateRemove. That method animates the row before
 * VirusAnimationListener removes it and starts the uninstall.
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

public final class VirusListAdapter extends ArrayAdapter<AppInfo> {

	public Activity activity;

	public VirusListAdapter(Activity a, ArrayList<AppInfo> values) {
		super(a, R.layout.list_item_virus, values);
		activity = a;
	}

	@Override
	public View getView(int position, View layout, ViewGroup viewgroup) {
		LayoutInflater layoutinflater = activity.getLayoutInflater();
		if (layout == null)
			layout = layoutinflater.inflate(R.layout.list_item_virus, null);

		TextView tTitle = (TextView) layout.findViewById(R.id.app_name_virus);
		// checkBox is a TextView field that is reassigned on each bind and refers only to the last
		// bound row.
		checkBox = (TextView) layout.findViewById(R.id.virus_used_item);
		ImageView ivIcon = (ImageView) layout.findViewById(R.id.app_icon_perm);
		TextView tUninstall = (TextView) layout
				.findViewById(R.id.item_view_uninstall);
		AppInfo appinfo = getItem(position);
		ivIcon.setImageDrawable(appinfo.icon);
		tTitle.setText(appinfo.label);
		// An empty threatName is replaced on the item itself, so this and every later bind show
		// "Virus: Trojan".
		if (appinfo.threatName.equals("")) {
			appinfo.threatName = "Trojan";
		}
		checkBox.setText("Virus: " + appinfo.threatName);
		tUninstall.setOnClickListener(new VirusClickListener(this, position, viewgroup));
		return layout;
	}

	TextView checkBox;

	/**
	 * parent must be the hosting ListView and the row must be visible, because only on-screen rows
	 * exist as child views.
	 */
	public final void animateRemove(int position, ViewGroup parent) {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.uninstall_anim);
		animation.setAnimationListener(new VirusAnimationListener(this, position, parent));
		// child views are indexed from the first visible row, not from the adapter start
		parent.getChildAt(position - ((ListView) parent).getFirstVisiblePosition()).startAnimation(animation);
	}
}
