/*
 * Drives the top level of the cleaning screen: each CleanCategory becomes a group row and its
 * CacheItems become child rows. A group row shows a progress bar while the category's expanded
 * flag is true, and its formatted size once setSize has cleared that flag. Group index 2 is
 * rendered differently: it reports one child, a nested SecondLevelExpandableListView backed by
 * CleanGroupAdapter over that category's items, and clicks on its children open a file-clean
 * dialog. Other children are checkbox rows whose toggles update the activity's selected total
 * through CategoryCheckListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.adapters.expandList.SecondLevelExpandableListView;

import java.util.List;

public final class CleanCategoryAdapter extends BaseExpandableListAdapter {
	/**
	 * The caller's list is held by reference, so changes made to it elsewhere appear once
	 * notifyDataSetChanged runs.
	 */
	List<CleanCategory> categories;
	Context context;

	public CleanCategoryAdapter(Context context, List<CleanCategory> cateList) {
		this.context = context;
		categories = cateList;
	}

	private CleanCategory getCategory(int position) {
		return (CleanCategory) categories.get(position);
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public int getChildrenCount(int group) {
		// group 2 shows all of its children inside one nested list
		if (group == 2) {
			// Returning 1 rather than the item count gives the group a single child slot that
			// holds the whole nested list; an empty category gets no child.
			if (getCategory(group).children.size() > 0) {
				return 1;
			} else {
				return 0;
			}
		} else {
			return getCategory(group).children.size();
		}
	}

	@Override
	public Object getGroup(int group) {
		return getCategory(group);
	}

	@Override
	public Object getChild(int group, int position) {
		return getCategory(group).children.get(position);
	}

	@Override
	public long getGroupId(int group) {
		return group;
	}

	@Override
	public long getChildId(int group, int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		GroupViewHolder holder = null;
		// Views are looked up once per inflated row and kept in the tag; later binds read them
		// back from there.
		if (convertView == null) {
			holder = new GroupViewHolder();
			LayoutInflater inf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.list_item_clean_first, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.cl_size_head);
			holder.sizeView = (TextView) convertView
					.findViewById(R.id.cl_cn_size);

			holder.groupIcon = (ImageView) convertView
					.findViewById(R.id.group_icon);

			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_content_layout);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.cl_progress);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		CleanCategory category = getCategory(groupPosition);
		holder.nameView.setText(category.name);

		// expanded true, the constructor default, shows only the progress bar; setSize sets it
		// false, which reveals the icon, the content layout and the size formatted by
		// CacheUtil.formatSize.
		if (!category.expanded) {
			holder.progressBar.setVisibility(View.GONE);
			holder.groupIcon.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.sizeView.setText(CacheUtil.formatSize(category.size));
			holder.sizeView.setVisibility(View.VISIBLE);
		} else {
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.groupIcon.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.GONE);
			holder.sizeView.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean arg2, View convertView, ViewGroup arg4) {
		GroupViewHolder holder = null;

		// Group 2 builds a fresh nested list and adapter on every call and ignores convertView.
		if (groupPosition == 2) {
			List<CacheItem> children = getCategory(groupPosition).children;

			SecondLevelExpandableListView triList;
			triList = new SecondLevelExpandableListView(context);
			CleanGroupAdapter adapter = new CleanGroupAdapter(context, children);
			triList.setDividerHeight(0);
			triList.setAdapter(adapter);
			triList.setGroupIndicator(null);
			// The click listener gets the same children list, so it can look items up by the
			// nested list's group position.
			triList.setOnChildClickListener(new CleanChildClickListener(this, children));
			return triList;
		} else {
			// A recycled view may be a nested list from group 2, which has no holder tag, so a new
			// row is inflated in that case.
			if (convertView == null || convertView instanceof SecondLevelExpandableListView) {
				holder = new GroupViewHolder();
				LayoutInflater inf = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inf.inflate(R.layout.list_item_clean_second, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.cl_app);
				holder.sizeView = (TextView) convertView.findViewById(R.id.cl_size);
				holder.itemIcon = (ImageView) convertView
						.findViewById(R.id.sub_item_icon);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.cl_checkbox);
				convertView.setTag(holder);
			} else {
				holder = (GroupViewHolder) convertView.getTag();
				// Clearing the old listener before setChecked keeps rebinding from firing it and
				// changing the total.
				holder.checkBox.setOnCheckedChangeListener(null);
			}

			CacheItem item = getChildItem(groupPosition, childPosition);
			holder.nameView.setText(item.name);
			holder.sizeView.setText(CacheUtil.formatSize(item.size));
			holder.checkBox.setChecked(item.checked);
			holder.checkBox
					.setOnCheckedChangeListener(new CategoryCheckListener(this,
							item));

			// The icon is the AppInfo's own icon, the file drawable for a FileItem, and the
			// generic cache drawable for anything else.
			if (item instanceof AppInfo) {
				AppInfo info = (AppInfo) item;
				holder.itemIcon.setImageDrawable(info.icon);
			} else if (item instanceof FileItem) {
				holder.itemIcon.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.category_file));
			} else {
				holder.itemIcon.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.cache));
			}
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private CacheItem getChildItem(int group, int position) {
		return getCategory(group).children.get(position);
	}

}
