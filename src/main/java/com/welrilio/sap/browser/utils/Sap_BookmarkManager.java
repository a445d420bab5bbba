package com.welrilio.sap.browser.utils;

import android.content.Context;

import com.welrilio.sap.utils.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The browser's bookmarks, kept as JSON in a file of the app's own storage. */
public class Sap_BookmarkManager {
	private static final String FILE_NAME = "bookmark_list.json";
	private final File mFile;

	/** The file's content: the list of bookmarks. */
	private static class BookmarkList {
		ArrayList<Sap_HistoryItem> bookmarks = new ArrayList<Sap_HistoryItem>();
	}

	public Sap_BookmarkManager(Context context) {
		mFile = new File(context.getFilesDir(), FILE_NAME);
	}

	public List<Sap_HistoryItem> getBookmarks() {
		try {
			FileInputStream in = new FileInputStream(mFile);
			byte[] data = new byte[(int) mFile.length()];
			int read = 0;
			while (read < data.length) read += in.read(data, read, data.length - read);
			in.close();
			BookmarkList list = JsonUtils.JsonToObj(new String(data, "UTF-8"), BookmarkList.class);
			if (list != null) return list.bookmarks;
		} catch (Exception e) { }
		return new ArrayList<Sap_HistoryItem>();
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
		try {
			FileOutputStream out = new FileOutputStream(mFile);
			out.write(JsonUtils.JsonToString(list).getBytes("UTF-8"));
			out.close();
		} catch (Exception e) { }
	}
}
