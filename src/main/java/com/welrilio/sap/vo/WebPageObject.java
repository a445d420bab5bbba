/*
 * Holds one tab card's title, URL, favicon, position and page snapshot; only the snapshot can be
 * replaced after construction.
 */
package com.welrilio.sap.vo;

import android.graphics.Bitmap;

/** One card of the tab overview. */
public class WebPageObject {
	private String pageTitle;
	private Bitmap faviconBitmap;
	private Bitmap pageBitmap;
	private int position;
	private String pageUrl;

	/**
	 * The bitmaps are stored by reference, not copied.
	 */
	public WebPageObject(String title, Bitmap favicon, Bitmap shot, int pos, String url) {
		pageTitle = title;
		faviconBitmap = favicon;
		pageBitmap = shot;
		position = pos;
		pageUrl = url;
	}

	public String getPageTitle() { return pageTitle; }
	public String getPageUrl() { return pageUrl; }
	public Bitmap getFaviconBitmap() { return faviconBitmap; }
	public Bitmap getPageBitmap() { return pageBitmap; }
	public void setPageBitmap(Bitmap bitmap) { pageBitmap = bitmap; }
}
