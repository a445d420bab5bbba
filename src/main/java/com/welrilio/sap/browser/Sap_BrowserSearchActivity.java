/*
 * Reuses the history and bookmarks layout as a search screen. The delete button is hidden, the
 * shared setPages wires the two pages, and the search field starts with the "extra_search_text"
 * extra. Any editor action returns the typed text under "searchText" with result code 1.
 * setSearchResult returns a URL and new-tab value with whatever code its caller passes.
 */
package com.welrilio.sap.browser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrilio.sap.R;

/**
 * The address bar's search screen (request 1010): Enter returns the typed text (result 1); a
 * history or bookmark row returns its URL (result 0).
 */
public class Sap_BrowserSearchActivity extends FragmentActivity {
	final Sap_HistoryPage mHistoryPage = new Sap_HistoryPage();
	final Sap_BookMarkPage mBookMarkPage = new Sap_BookMarkPage();
	EditText mSearchEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_sap_historybookmarks);
		findViewById(R.id.sap_title_delete_btn).setVisibility(View.GONE);
		Sap_HistoryBookmarksActivity.setPages(this, mHistoryPage, mBookMarkPage);
		mSearchEdit = (EditText) findViewById(R.id.search);
		// A missing extra gives null, which leaves the field empty.
		mSearchEdit.setText(getIntent().getStringExtra("extra_search_text"));
		mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Intent intent = new Intent();
				intent.putExtra("searchText", mSearchEdit.getText().toString());
				setResult(1, intent);
				finish();
				return true;
			}
		});
	}

	public void setSearchResult(String url, String newTab, int resultCode) {
		Intent intent = new Intent();
		intent.putExtra("url", url);
		intent.putExtra("newTab", newTab);
		setResult(resultCode, intent);
		finish();
	}

	/**
	 * Bookmark removal is forwarded to the history page, and bookmark edits go to the bookmark
	 * page.
	 */
	public void removeBookmarks(String url) { mHistoryPage.removeBookmarks(url); }

	public void updateBookMark(String url, String title, boolean add) { mBookMarkPage.updateBookMark(url, title, add); }
}
