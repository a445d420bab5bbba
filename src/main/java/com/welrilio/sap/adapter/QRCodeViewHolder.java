package com.welrilio.sap.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View Holder Class for optimized History QR Code result object
 *
 */
class QRCodeViewHolder {
	/**
	 * Cached row views for one QR history entry, kept as the row's tag.
	 */
	TextView dateTxt;
	TextView urlTxt;
	ImageView favicon;
	RelativeLayout deleteBtn;
	final QRCodeListAdapter owner;

	QRCodeViewHolder(QRCodeListAdapter listAdapter) {
		owner = listAdapter;
	}
}
