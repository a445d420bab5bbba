package com.welrilio.sap.browser.utils;

import android.content.Context;

import com.welrilio.sap.utils.JsonUtils;
import com.welrilio.sap.utils.Sap_FileUtil;

import java.util.ArrayList;
import java.util.List;

/** The browser's bookmarks, kept as JSON in a file beside the browser's tab file. */
public class Sap_BookmarkManager {
	private static final String DIR = "/.samplebrand_app/.bookmark/";
	private static final String FILE = ".bookmark_list.txt";

	/** The file's content: the list of bookmarks. */
	private static class BookmarkList {
		ArrayList<Sap_HistoryItem> bookmarks = new ArrayList<Sap_HistoryItem>();
	}

	public Sap_BookmarkManager(Context context) { }

	public List<Sap_HistoryItem> getBookmarks() {
		Object data = Sap_FileUtil.readCommonData(DIR + FILE);
		BookmarkList list = data == null ? null : JsonUtils.JsonToObj((String) data, BookmarkList.class);
		return list != null ? list.bookmarks : new ArrayList<Sap_HistoryItem>();
	}

	/** Adds the bookmark unless its URL is already bookmarked. */
	public boolean addBookmark(Sap_HistoryItem item) {
		List<Sap_HistoryItem> list = getBookmarks();
		for (Sap_HistoryItem bookmark : list) {
			if (bookmark.getUrl() != null && bookmark.getUrl().equals(item.getUrl())) return false;
		}
		list.add(item);
		overwriteBookmarks(list);
		return true;
	}

	public void addBookmarkList(List<Sap_HistoryItem> items) {
		for (Sap_HistoryItem item : items) addBookmark(item);
	}

	public boolean deleteBookmark(String url) {
		List<Sap_HistoryItem> list = getBookmarks();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getUrl() != null && list.get(i).getUrl().equals(url)) {
				list.remove(i);
				overwriteBookmarks(list);
				return true;
			}
		}
		return false;
	}

	public void overwriteBookmarks(List<Sap_HistoryItem> items) {
		BookmarkList list = new BookmarkList();
		list.bookmarks = new ArrayList<Sap_HistoryItem>(items);
		Sap_FileUtil.writeCommonData(DIR, FILE, JsonUtils.JsonToString(list));
	}
}
