/*
 * Shows history and bookmarks as two pages of a ViewPager built by setPages, which the search
 * screen also calls with its own page instances. The search field is hidden here. The title's
 * delete button opens a confirmation that clears whichever page is shown. closeActivity returns a
 * picked URL and new-tab value with RESULT_OK, and the bookmark methods forward to the history or
 * bookmark page.
 */
package com.welrilio.sap.browser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_WebConfirm_Dialog;

/** History and bookmarks, one page each; a picked row goes back to the browser (request 1003). */
public class Sap_HistoryBookmarksActivity extends FragmentActivity {
	final Sap_HistoryPage mHistoryPage = new Sap_HistoryPage();
	final Sap_BookMarkPage mBookMarkPage = new Sap_BookMarkPage();
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_sap_historybookmarks);
		findViewById(R.id.search).setVisibility(View.GONE);
		((TextView) findViewById(R.id.sap_title_txt)).setText(R.string.history_bookmarks);
		mPager = setPages(this, mHistoryPage, mBookMarkPage);
		// Only the exact extra "Bookmarks" opens page 1; any other value, or none, opens history.
		mPager.setCurrentItem("Bookmarks".equals(getIntent().getStringExtra("CurrentItem")) ? 1 : 0);
		findViewById(R.id.sap_title_delete_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { confirmClearAll(); }
		});
	}

	/** The history and bookmark pages with their tabs, and the back button, of either host. */
	static ViewPager setPages(final FragmentActivity host, final Sap_HistoryPage history, final Sap_BookMarkPage bookmarks) {
		final ViewPager pager = (ViewPager) host.findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(host.getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) { return position == 0 ? history : bookmarks; }

			@Override
			public int getCount() { return 2; }
		});
		host.findViewById(R.id.tab_history).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { pager.setCurrentItem(0); }
		});
		host.findViewById(R.id.tab_bookmark).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { pager.setCurrentItem(1); }
		});
		host.findViewById(R.id.sap_title_back_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { host.finish(); }
		});
		return pager;
	}

	/** Clears the shown page's list after the user confirms. */
	final void confirmClearAll() {
		// Which list to clear is fixed when the dialog opens, so the positive button acts on the
		// page shown at that moment.
		final boolean history = mPager.getCurrentItem() == 0;
		final Sap_WebConfirm_Dialog dialog = new Sap_WebConfirm_Dialog(this,
				history ? R.string.dialog_history : R.string.dialog_bookmarks);
		dialog.setPositiveOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (history) mHistoryPage.deleteAllHistory();
				else mBookMarkPage.removeAll();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void closeActivity(String url, String newTab) {
		Intent intent = new Intent();
		intent.putExtra("url", url);
		intent.putExtra("newTab", newTab);
		// Both values travel as string extras, passed through unchanged.
		setResult(RESULT_OK, intent);
		finish();
	}

	public void removeBookmarks(String url) { mHistoryPage.removeBookmarks(url); }

	public void updateBookMark(String url, String title, boolean add) { mBookMarkPage.updateBookMark(url, title, add); }
}
