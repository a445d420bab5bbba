/*
 * Callbacks from a tab to the activity that hosts it. Sap_WebView casts its activity to this type,
 * so every host activity must implement it. URL and progress updates come only from the foreground
 * tab; video, window, file-chooser and find events come from any tab.
 */
package com.welrilio.sap.browser.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/** What a tab (Sap_WebView) reports to the browser screen that holds it. */
public interface Sap_BrowserController {
	void setBrowserReslut(boolean result, String type, String msg);
	void updateUrl(String url);
	void updateProgress(int progress);
	void openFileChooser(ValueCallback<Uri> uploadMsg);
	void onLongPress();
	void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);
	void onHideCustomView();
	Bitmap getDefaultVideoPoster();
	View getVideoLoadingProgressView();
	void onCreateWindow(boolean isUserGesture, Message resultMsg);
	Activity getActivity();
	void showActionBar();
	void hideActionBar();
	void longClickPage(String url);
	boolean isActionBarShowing();
	boolean isIncognito();
	/**
	 * Sap_WebView passes the active match ordinal as matches and the total match count as total,
	 * and only once counting is done.
	 */
	void setFindResult(int matches, int total);
}
