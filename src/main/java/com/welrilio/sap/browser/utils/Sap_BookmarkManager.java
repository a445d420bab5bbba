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
		BookmarkList list = JsonUtils.JsonToObj((String) Sap_FileUtil.readCommonData(DIR + FILE), BookmarkList.class);
		return list != null ? list.bookmarks : new ArrayList<Sap_HistoryItem>();
	}

	/** Adds the bookmark unless its URL is already bookmarked. */
	public boolean addBookmark(Sap_HistoryItem item) {
		List<Sap_HistoryItem> list = getBookmarks();
		if (!addNew(list, item)) return false;
		overwriteBookmarks(list);
		return true;
	}

	/** Adds each bookmark whose URL is new, reading and writing the file once. */
	public void addBookmarkList(List<Sap_HistoryItem> items) {
		List<Sap_HistoryItem> list = getBookmarks();
		boolean changed = false;
		for (Sap_HistoryItem item : items) changed |= addNew(list, item);
		if (changed) overwriteBookmarks(list);
	}

	private static boolean addNew(List<Sap_HistoryItem> list, Sap_HistoryItem item) {
		for (Sap_HistoryItem bookmark : list) {
			if (bookmark.getUrl() != null && bookmark.getUrl().equals(item.getUrl())) return false;
		}
		return list.add(item);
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
