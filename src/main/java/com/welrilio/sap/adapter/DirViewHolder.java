package com.welrilio.sap.adapter;

import android.widget.TextView;

/**
 * View Holder Class for a Directory list item
 *
 */
class DirViewHolder {
	/**
	 * Cached child view of one row, kept as the row's tag.
	 */
	TextView dirName;
	final DirListAdapter owner;

	DirViewHolder(DirListAdapter owner) {
		this.owner = owner;
	}
}
