/*
 * Feeds a list view with directory rows, each showing only its DirObject's name. The activity
 * passes the list at construction and swaps in a new one through updateDirAdapter, while getView
 * reuses recycled rows via a holder stored in the view tag.
 */
package com.welrilio.sap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.Sap_SettingDownActivity;
import com.welrilio.sap.vo.DirObject;

import java.util.ArrayList;

/**
 * A BaseAdapter Class for the List of Directories
 *
 */
public class DirListAdapter extends BaseAdapter {
	private Sap_SettingDownActivity mContext;
	private ArrayList<DirObject> mDirList;

	public DirListAdapter(Sap_SettingDownActivity context,
			ArrayList<DirObject> dirList) {
		mContext = context;
		mDirList = dirList;
	}

	public void updateDirAdapter(ArrayList<DirObject> dirList) {
		mDirList = dirList;
		// Redraws the list view from the new list, which is held by reference.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDirList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDirList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DirViewHolder viewHolder = null;
		// With no recycled row, inflate one and cache its TextView so later reuse skips
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.lay_sap_dir_list_item, null);
			viewHolder = new DirViewHolder(DirListAdapter.this);
			viewHolder.dirName = (TextView) convertView
					.findViewById(R.id.dir_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DirViewHolder) convertView.getTag();
		}

		String dirName = mDirList.get(position).getDirName();
		// Null or empty names show as empty text, which also clears a recycled row's old name.
		if (dirName != null && !dirName.isEmpty()) {
			viewHolder.dirName.setText(dirName);
		} else {
			viewHolder.dirName.setText("");
		}
		return convertView;
	}

}
