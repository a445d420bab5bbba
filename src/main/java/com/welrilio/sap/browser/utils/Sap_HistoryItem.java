/*
 * Data holder shared by history and bookmarks: id, URL, title, visit time, an image id and the
 * checkBookmarks flag.
 */
package com.welrilio.sap.browser.utils;

/** A visited page or a bookmark. */
public class Sap_HistoryItem {
	private int id;
	private String url;
	private String title;
	private long createDate;
	private int imageId;
	private boolean checkBookmarks;

	public Sap_HistoryItem() { }

	/**
	 * Used for visited pages; imageId stays 0.
	 */
	public Sap_HistoryItem(String url, String title, long createDate) {
		this.url = url;
		this.title = title;
		this.createDate = createDate;
	}

	/**
	 * Used where an image resource goes with the entry; createDate stays 0.
	 */
	public Sap_HistoryItem(String url, String title, int imageId) {
		this.url = url;
		this.title = title;
		this.imageId = imageId;
	}

	public int getId() { return id; }
	public void setID(int id) { this.id = id; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public long getCreateDate() { return createDate; }
	public void setCreateDate(long createDate) { this.createDate = createDate; }
	public void setImageId(int imageId) { this.imageId = imageId; }
	public boolean isCheckBookmarks() { return checkBookmarks; }
	public void setCheckBookmarks(boolean checkBookmarks) { this.checkBookmarks = checkBookmarks; }

	/**
	 * A null title or URL prints as "null".
	 */
	@Override
	public String toString() { return title + " - " + url; }
}
