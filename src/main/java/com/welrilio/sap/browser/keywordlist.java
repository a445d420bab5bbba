/*
 * Looks up history entries containing a keyword off the UI thread, then rebuilds the activity's
 * keyword button group with one button per match, titled with the entry's title. Clicking a button
 * passes that entry's URL to the activity's urlrefresh.
 */
package com.welrilio.sap.browser;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;

import java.util.ArrayList;
import java.util.List;

/** Fills the keyword bar with the pages of the browser's history that match the last keyword. */
public class keywordlist extends AsyncTask<String, Void, List<Sap_HistoryItem>> {
	private final Sap_BrowserActivity mActivity;

	public keywordlist(Sap_BrowserActivity activity) {
		mActivity = activity;
	}

	@Override
	protected List<Sap_HistoryItem> doInBackground(String... params) {
		// A null or empty keyword skips the database and yields an empty list, which still clears
		// the old buttons in onPostExecute.
		if (params[0] == null || params[0].isEmpty()) return new ArrayList<Sap_HistoryItem>();
		return new Sap_HistoryDatabaseHandler(mActivity).findItemsContaining(params[0]);
	}

	@Override
	protected void onPostExecute(List<Sap_HistoryItem> items) {
		// The group is looked up again on every run and stored on the activity.
		mActivity.mKeywordBtnGroup = (LinearLayout) mActivity.findViewById(R.id.btn_group);
		mActivity.mKeywordBtnGroup.removeAllViews();
		for (final Sap_HistoryItem item : items) {
			Button button = new Button(mActivity);
			button.setText(item.getTitle());
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) { mActivity.urlrefresh(item.getUrl()); }
			});
			mActivity.mKeywordBtnGroup.addView(button);
		}
		// Only a non-empty result changes the outer layout's visibility.
		if (items.size() > 0) mActivity.mKeywordBtnGroupLayout.setVisibility(View.VISIBLE);
	}
}
