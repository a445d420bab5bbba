package com.welrilio.sap.browser.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/** Receives the link or image address that a long press asked the WebView for. */
public class Sap_ClickHandler extends Handler {
	private final Context mContext;

	public Sap_ClickHandler(Context context) {
		mContext = context;
	}

	@Override
	public void handleMessage(Message msg) {
		String url = msg.getData().getString("url");
		if (url == null) url = msg.getData().getString("src");
		((Sap_BrowserController) mContext).longClickPage(url);
	}
}
