package com.welrilio.sap.browser;

import android.view.View;
import android.widget.TextView;

/**
 * Caches a day header's title and arrow views, stored as the header view's tag.
 */
class Sap_HistoryPage$BaseExpandableAdapter$HistoryGroupViewHolder {
	final Sap_HistoryPage$BaseExpandableAdapter adapter;
	public TextView groupTitle;
	public View groupArrowIcon;
	Sap_HistoryPage$BaseExpandableAdapter$HistoryGroupViewHolder(Sap_HistoryPage$BaseExpandableAdapter adapter)
  	{
		this.adapter = adapter;
  	}
}
