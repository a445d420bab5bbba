package com.welrilio.sap.browser;

import android.content.Intent;

/**
 * The browser's start: the notification's Browser button and home-screen shortcuts open it, the
 * latter with the page's URL in "search_keyword".
 */
public class Sap_MainActivity extends Sap_BrowserActivity {
	private String mKeywordData;

	@Override
	public synchronized void initializeTabs() {
		restoreOrNewTab(getIntent().getStringExtra("search_keyword"));
		String data = getIntent().getDataString();
		if (data != null && !data.startsWith("file://")) handleNewIntent(getIntent());
	}

	/** A shortcut or link that reaches the running browser is opened on the next resume. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		mKeywordData = intent.getStringExtra("search_keyword");
		if (intent.getDataString() != null && mCurrentView != null) handleNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		saveOpenTabs();
	}

	public String getKeywordData() { return mKeywordData; }

	public void setKeywordInit() { mKeywordData = null; }
}
