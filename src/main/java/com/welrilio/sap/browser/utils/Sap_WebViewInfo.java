/*
 * Holds one process-wide record of the open web views, the index of the shown one and the view
 * pager's size. getInstance creates it lazily under the class lock, and every caller then shares
 * the same list and fields.
 */
package com.welrilio.sap.browser.utils;

import java.util.ArrayList;
import java.util.List;

/** The open tabs and the shown one, shared by the browser and its tab overview. */
public class Sap_WebViewInfo {
	private static Sap_WebViewInfo sInstance;
	private List<Sap_WebView> mWebViews = new ArrayList<Sap_WebView>();
	private int mShowPosition;
	private int mViewPagerWidth;
	private int mViewPagerHeight;

	public static synchronized Sap_WebViewInfo getInstance() {
		if (sInstance == null) sInstance = new Sap_WebViewInfo();
		return sInstance;
	}

	/**
	 * Returns the live list itself, so callers that add or remove tabs change the shared state
	 * directly.
	 */
	public List<Sap_WebView> getWebViews() { return mWebViews; }
	public void setWebViews(List<Sap_WebView> webViews) { mWebViews = webViews; }
	public int getShowPosition() { return mShowPosition; }
	public void setShowPosition(int position) { mShowPosition = position; }
	public void setViewPagerWidth(int width) { mViewPagerWidth = width; }
	public void setViewPagerHeight(int height) { mViewPagerHeight = height; }
}
