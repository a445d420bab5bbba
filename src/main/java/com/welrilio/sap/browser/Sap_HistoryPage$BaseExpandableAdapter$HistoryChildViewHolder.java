package com.welrilio.sap.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one history row's views. It is stored as the row view's tag, so recycled rows skip
 * findViewById.
 */
class Sap_HistoryPage$BaseExpandableAdapter$HistoryChildViewHolder {
	final Sap_HistoryPage$BaseExpandableAdapter adapter;
	public ImageView childThumbImg;
	public View childBookMarkImg;
	public TextView childTitle;
	public TextView childUrl;
	public RelativeLayout childBookMarkLayout;
	Sap_HistoryPage$BaseExpandableAdapter$HistoryChildViewHolder(Sap_HistoryPage$BaseExpandableAdapter adapter)
  	{
		this.adapter = adapter;
  	}
}
