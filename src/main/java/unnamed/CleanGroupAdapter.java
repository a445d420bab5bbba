/*
 * Backs the nested list shown inside the top-level cleaning list: each group is an app cache entry
 * and its children are that entry's CacheItems. A group row looks up app info by the entry's name
 * to show a label and icon, and falls back to the folder name and a generic drawable. Group
 * checkboxes use GroupCheckListener, which also sets every child; child checkboxes use
 * ChildCheckListener. Both listeners update the selected total on CleanActivity, so context must
 * be that activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.R;
import java.util.List;

public final class CleanGroupAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Shared by reference with CleanChildClickListener.items, so items that CleanConfirmListener
     * removes disappear here after a refresh.
     */
    List<CacheItem> groups;

    public CleanGroupAdapter(Context context, List<CacheItem> groups) {
        this.context = context;
        this.groups = groups;
    }

    public final CacheItem getGroupItem(int position) {
        return groups.get(position);
    }

    public final int getGroupCount() {
        return groups.size();
    }

    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * GroupCheckListener uses this to reach each child when a group checkbox changes.
     */
    public final CacheItem getChildItem(int group, int position) {
        return groups.get(group).children.get(position);
    }

    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public final int getChildrenCount(int group) {
        return groups.get(group).children.size();
    }

    public final boolean hasStableIds() {
        return true;
    }

    public final View getGroupView(final int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        CacheItem item = (CacheItem) getGroup(groupPosition);

        if (convertView == null) {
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
            // Clearing the listener before setChecked stops a recycled row from toggling the
            // previous item and moving the total.
            holder.checkBox.setOnCheckedChangeListener(null);
        }

        // Every group must be a AppCacheItem. Any other CacheItem kind throws
        // ClassCastException here.
        AppCacheItem pItem = (AppCacheItem) item;

        // set values
        String packageName = item.name;
        // The group's name is used as a package name, and the app info that comes back decides
        // which label and icon are shown.
        AppInfo info = AppScanner.loadAppInfo(context, packageName);
        holder.checkBox.setChecked(pItem.checked);
        // position is captured so the listener can mark every child of this group.
        holder.checkBox
                .setOnCheckedChangeListener(new GroupCheckListener(this, pItem, groupPosition));
        // With null info or an empty label, the row shows folderName and the cache drawable
        // instead.
        if (info != null && !info.label.equals("")) {
            holder.nameView.setText(info.label);
            holder.sizeView.setText(CacheUtil.formatSize(pItem.size));
            holder.itemIcon.setImageDrawable(info.icon);
        }else {
            holder.nameView.setText(pItem.folderName);
            holder.sizeView.setText(CacheUtil.formatSize(pItem.size));
            holder.itemIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.cache));
        }
        return convertView;
    }


    public final View getChildView(int groupPosition, int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.list_item_clean_third, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.sub_sub_item_cl_app);
            holder.sizeView = (TextView) convertView
                    .findViewById(R.id.sub_sub_item_cl_size);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.sub_sub_cl_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
            // Child rows use the same order, clearing the listener before setChecked, so rebinding
            // does not change the total.
            holder.checkBox.setOnCheckedChangeListener(null);
        }

        CacheItem item = getChildItem(groupPosition, childPosition);

        holder.checkBox.setChecked(item.checked);
        // A fresh listener on each bind ties the box to the item now at this position.
        holder.checkBox.setOnCheckedChangeListener(new ChildCheckListener(this, item));
        holder.nameView.setText(item.name);
        holder.sizeView.setText(CacheUtil.formatSize(item.size));
        return convertView;
    }

    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }
}
