/*
 * Shows the saved bookmarks in a fragment that can be hosted by the history/bookmarks screen or
 * the browser search screen, and keeps the on-screen list, the bookmark store and the host
 * activity in step. onCreateView imports older bookmarks once, loads the list from
 * Sap_BookmarkManager and binds an adapter that reads that same list object. Each add, edit or
 * removal first changes the store, then changes the list in place, then calls notifyDataSetChanged
 * and usually checkEmpty to swap between the list and the empty message. Removals are also passed
 * to the host through its removeBookmarks method.
 */
package com.welrilio.sap.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_BookmarkManager;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;
import com.welrilio.sap.browser.utils.Sap_List_Dialog;
import com.welrilio.sap.browser.utils.Sap_Utils;
import com.welrilio.sap.browser.utils.Sap_WebEdit_Dialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Sap_BookMarkPage extends Fragment {

    Context mContext;
    /**
     * Backing list shared with BookMarkListAdapter, which reads it directly, so any change here
     * must be followed by notifyDataSetChanged before the ListView lays out again.
     */
    List<Sap_HistoryItem> mBookMarkArrayList;

    /**
     * Row last tapped; the row click listeners set it just before acting on it.
     */
    Sap_HistoryItem mBookMarksItem;

    Sap_BookmarkManager mBookmarkManager;

    BookMarkListAdapter mBookMarkAdapter;

    private ListView mBookMarkListView;
    private RelativeLayout mBookMarkEmptyLayout;
    private TextView mBookMarkEmptyTxt;

    /**
     * Long-tap dialog is created on first use and reused afterwards; its listeners are replaced on
     * every showLongTabPopup call.
     */
    Sap_List_Dialog mBookMarkLongTabDialog;
    Sap_WebEdit_Dialog mBookMarkEditDialog;

    ImageLoader mImageLoader;

    /**
     * onCreateView sets at most one of these, by the host's type; the methods below check
     * mHistoryBookmarksActivity first and otherwise use mBrowserSearchActivity.
     */
    Sap_HistoryBookmarksActivity mHistoryBookmarksActivity = null;
    Sap_BrowserSearchActivity mBrowserSearchActivity = null;

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lay_sap_historybookmarks2, container, false);

        // Context is taken from the container, so the fragment must be inflated into a parent
        // view.
        mContext=container.getContext();

        if (getActivity() instanceof Sap_HistoryBookmarksActivity) {
            mHistoryBookmarksActivity = (Sap_HistoryBookmarksActivity) getActivity();
        } else if (getActivity() instanceof Sap_BrowserSearchActivity) {
            mBrowserSearchActivity = (Sap_BrowserSearchActivity) getActivity();
        }

        mImageLoader = ImageLoader.getInstance();

        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mEditPrefs = mPreferences.edit();

        mBookmarkManager = new Sap_BookmarkManager(mContext);

        // Import the legacy bookmarks only once
        if (!mPreferences.getBoolean("oldBookmarksImported", false)) {
            // Runs only while the flag is unset; commit writes it synchronously, so later
            // creations of this fragment skip the import.
            List<Sap_HistoryItem> oldBookmarks = Sap_Utils.getOldBookmarks(mContext);

            mBookmarkManager.addBookmarkList(oldBookmarks);
            mEditPrefs.putBoolean("oldBookmarksImported", true).commit();
        }

        // Loaded after the import so that imported entries already appear in the list.
        mBookMarkArrayList = mBookmarkManager.getBookmarks();

        mBookMarkListView = (ListView) view.findViewById(R.id.list_bookmarks);
        mBookMarkEmptyLayout = (RelativeLayout) view.findViewById(R.id.bookmark_empty_layout);
        mBookMarkEmptyTxt = (TextView) view.findViewById(R.id.lay_sap_empty_txt);
        mBookMarkEmptyTxt.setText(getResources().getString(R.string.sap_web_bookmark_empty_msg));

        mBookMarkAdapter = new BookMarkListAdapter(mContext);
        mBookMarkListView.setAdapter(mBookMarkAdapter);

        // Picks the initial visibility from the list just loaded.
        checkEmpty();

        return view;
    }

    /**
     * isDeleteBookMark returns true only for a non-empty list, so an empty list shows the empty
     * layout and hides the ListView, and a non-empty list does the reverse.
     */
    public void checkEmpty() {
        if (!isDeleteBookMark()) {
            showBookMarkEmpty();
        } else {
            hideBookMarkEmpty();
        }
    }

    public void showBookMarkEmpty() {
        mBookMarkEmptyLayout.setVisibility(View.VISIBLE);
        mBookMarkListView.setVisibility(View.GONE);
    }

    public void hideBookMarkEmpty() {
        mBookMarkEmptyLayout.setVisibility(View.GONE);
        mBookMarkListView.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a history database handler and returns its getLastHundredItems result unchanged.
     */
    private static List<Sap_HistoryItem> getWebHistory(Context context) {
        Sap_HistoryDatabaseHandler historyDatabaseHandler = new Sap_HistoryDatabaseHandler(context);
        List<Sap_HistoryItem> listItems = historyDatabaseHandler.getLastHundredItems();

        return listItems;
    }

    public String getDomainName(String urlString) throws URISyntaxException {
        URI uri = new URI(urlString);
        String domain = uri.getHost();
        if (domain == null) {
            return urlString;
        }
        if (domain.startsWith("www.")) {
            domain = domain.substring(4);
        }
        return domain;
    }

    public void removeChild(Sap_HistoryItem item, int position) {
        // The host and the list are changed only when the store reports a successful delete. The
        // caller must pass the item's current index. This method does not call checkEmpty, so the
        // caller does.
        if (mBookmarkManager.deleteBookmark(item.getUrl())) {
            if (mHistoryBookmarksActivity != null) {
                mHistoryBookmarksActivity.removeBookmarks(item.getUrl());
            } else {
                mBrowserSearchActivity.removeBookmarks(item.getUrl());
            }

            mBookMarkArrayList.remove(position);
            mBookMarkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search that deletes the first entry whose URL matches and whose store delete
     * succeeds. The break stops the loop right after remove(i), so indexes are not read after the
     * list shifts.
     */
    public void removeChild(String url) {
        if (mBookMarkArrayList != null) {
            if (mBookMarkArrayList.size() > 0) {
                for (int i = 0; i < mBookMarkArrayList.size(); i++) {
                    if (url.equals(mBookMarkArrayList.get(i).getUrl()) && mBookmarkManager.deleteBookmark(mBookMarkArrayList.get(i).getUrl())) {

                        if (mHistoryBookmarksActivity != null) {
                            mHistoryBookmarksActivity.removeBookmarks(mBookMarkArrayList.get(i).getUrl());
                        } else {
                            mBrowserSearchActivity.removeBookmarks(mBookMarkArrayList.get(i).getUrl());
                        }

                        mBookMarkArrayList.remove(i);
                        break;
                    }
                }
            }
        }
        // Runs even when nothing matched or the list is null, so the view is refreshed either way.
        mBookMarkAdapter.notifyDataSetChanged();
        checkEmpty();
    }

    /**
     * Returns false for both a null and an empty list, and true only when at least one bookmark
     * exists.
     */
    public boolean isDeleteBookMark() {
        boolean isDelete = false;
        if (mBookMarkArrayList != null) {
            if (mBookMarkArrayList.size() > 0) {
                isDelete = true;
            } else {
                isDelete = false;
            }
        }
        return isDelete;
    }

    public void removeAll() {
        // Walks backwards so remove(i) never shifts an entry that has not been visited yet. Every
        // entry is dropped from the list whatever deleteBookmark returns.
        for (int i = mBookMarkArrayList.size() - 1; i >= 0; i--) {
            mBookmarkManager.deleteBookmark(mBookMarkArrayList.get(i).getUrl());
            if (mHistoryBookmarksActivity != null) {
                mHistoryBookmarksActivity.removeBookmarks(mBookMarkArrayList.get(i).getUrl());
            } else {
                mBrowserSearchActivity.removeBookmarks(mBookMarkArrayList.get(i).getUrl());
            }
            mBookMarkArrayList.remove(i);
        }
        Sap_Toast.showToast(mContext, R.string.message_clear_bookmarks);
        mBookMarkAdapter.notifyDataSetChanged();
        checkEmpty();
    }

    /**
     * bookMarkAdd true stores a new item stamped with the current time and appends it to the list
     * unsorted, only if the store accepts it. The toast shows in both cases. False delegates to
     * removeChild(url).
     */
    public void updateBookMark(String url, String title, boolean bookMarkAdd) {
        if (bookMarkAdd) {
            Sap_HistoryItem mHistoryItem = new Sap_HistoryItem(url, title, System.currentTimeMillis());
            if (mBookmarkManager.addBookmark(mHistoryItem)) {
                mBookMarkArrayList.add(mHistoryItem);
                mBookMarkAdapter.notifyDataSetChanged();
            }
            Sap_Toast.showToast(mContext, R.string.sap_bookmark_add);
        } else {
            removeChild(url);
            Sap_Toast.showToast(mContext, R.string.message_clear_bookmarks);
        }
        checkEmpty();
    }

    /**
     * The listeners are reattached on each call so they capture the item that was long-tapped now,
     * not the item from an earlier call.
     */
    final void showLongTabPopup(final Sap_HistoryItem item) {
        if (mBookMarkLongTabDialog == null) {
            mBookMarkLongTabDialog = new Sap_List_Dialog(mContext, 200);
        }

        mBookMarkLongTabDialog.setNewTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHistoryBookmarksActivity != null) {
                    // The new-tab option passes "Y" to the host, and a plain row tap passes "N".
                    mHistoryBookmarksActivity.closeActivity(item.getUrl(), "Y");
                } else {
                    mBrowserSearchActivity.setSearchResult(item.getUrl(), "Y", 0);
                }
                hideLongTabPopup();
            }
        });

        mBookMarkLongTabDialog.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeChild(url) also refreshes the adapter and the empty state.
                removeChild(item.getUrl());
                hideLongTabPopup();
            }
        });

        mBookMarkLongTabDialog.setModifyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editBookmark(item);
                hideLongTabPopup();
            }
        });

        if (mBookMarkLongTabDialog != null) {
            mBookMarkLongTabDialog.show();
        }
    }

    final void hideLongTabPopup() {
        if (mBookMarkLongTabDialog != null && mBookMarkLongTabDialog.isShowing()) {
            mBookMarkLongTabDialog.dismiss();
        }
    }

    /**
     * Builds a new dialog on every call, using the host activity as context, prefilled with the
     * item's title and URL.
     */
    public synchronized void editBookmark(final Sap_HistoryItem item) {
        if (mHistoryBookmarksActivity != null) {
            mBookMarkEditDialog = new Sap_WebEdit_Dialog(mHistoryBookmarksActivity, mHistoryBookmarksActivity.getResources().getString(R.string.title_edit_bookmark), item.getTitle(), item.getUrl(), 200);
        } else {
            mBookMarkEditDialog = new Sap_WebEdit_Dialog(mBrowserSearchActivity, mBrowserSearchActivity.getResources().getString(R.string.title_edit_bookmark), item.getTitle(), item.getUrl(), 200);
        }

        mBookMarkEditDialog.setPositiveOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getEdit1Msg holds the title and getEdit2Msg the URL, as the toasts show. Only an
                // empty string is rejected; a null value passes the check. The dialog stays open
                // after a rejection so the user can correct the input.
                if (mBookMarkEditDialog.getEdit1Msg() != null && mBookMarkEditDialog.getEdit1Msg().isEmpty()) {
                    if (mHistoryBookmarksActivity != null) {
                        Sap_Toast.showToast(mHistoryBookmarksActivity, R.string.sap_bookmark_edit_title_empty);
                    } else {
                        Sap_Toast.showToast(mBrowserSearchActivity, R.string.sap_bookmark_edit_title_empty);
                    }
                } else if (mBookMarkEditDialog.getEdit2Msg() != null && mBookMarkEditDialog.getEdit2Msg().isEmpty()) {
                    if (mHistoryBookmarksActivity != null) {
                        Sap_Toast.showToast(mHistoryBookmarksActivity, R.string.sap_bookmark_edit_path_empty);
                    } else {
                        Sap_Toast.showToast(mBrowserSearchActivity, R.string.sap_bookmark_edit_path_empty);
                    }
                } else {
                    // indexOf relies on Sap_HistoryItem equality to find the tapped entry, which
                    // is then changed in place.
                    int pos = mBookMarkArrayList.indexOf(item);
                    mBookMarkArrayList.get(pos).setTitle(mBookMarkEditDialog.getEdit1Msg());
                    mBookMarkArrayList.get(pos).setUrl(mBookMarkEditDialog.getEdit2Msg());

                    // The whole list is written back to the store before the sort, so the store
                    // receives the order from before sorting; the sort only reorders what is on
                    // screen.
                    mBookmarkManager.overwriteBookmarks(mBookMarkArrayList);
                    Collections.sort(mBookMarkArrayList, new SortIgnoreCase());
                    mBookMarkAdapter.notifyDataSetChanged();
                    mBookMarkEditDialog.dismiss();

                }
            }
        });
        mBookMarkEditDialog.show();
    }

    /**
     * Adapter with no list of its own; every method reads mBookMarkArrayList from the enclosing
     * fragment.
     */
    public class BookMarkListAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;

        public BookMarkListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mBookMarkArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return mBookMarkArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from the item's own getId, not from the position.
            return mBookMarkArrayList.get(position).getId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View v = convertView;

            BookMarkViewHolder mBookMarkViewHolder;

            // Standard view-holder reuse: a new row is inflated and its child views are looked up
            // once, then stored in the tag for recycled rows.
            if (v == null) {
                mBookMarkViewHolder = new BookMarkViewHolder();

                // Inflated with a null parent, so the ListView supplies the row's layout
                // parameters.
                v = inflater.inflate(R.layout.lay_sap_list_bookmarks, null);
                mBookMarkViewHolder.title = (TextView) v.findViewById(R.id.tv_bookmarks_title);
                mBookMarkViewHolder.url = (TextView) v.findViewById(R.id.tv_bookmarks_url);
                mBookMarkViewHolder.thumbImg = (ImageView) v.findViewById(R.id.iv_bookmarks_img);
                mBookMarkViewHolder.bookMarkLayout = (RelativeLayout) v.findViewById(R.id.list_bookmarks_lay3);
                mBookMarkViewHolder.bookMarkImg = v.findViewById(R.id.iv_bookmarks_star);
                v.setTag(mBookMarkViewHolder);
            } else {
                mBookMarkViewHolder = (BookMarkViewHolder) v.getTag();
            }

            String title = mBookMarkArrayList.get(position).getTitle();
            String url = mBookMarkArrayList.get(position).getUrl();
            String faviconURL = Sap_Func.getFaviconURL(url);

            // An empty favicon URL shows the bundled logo; otherwise ImageLoader loads the icon in
            // the background, with a loading image and a no-image fallback.
            if (faviconURL.isEmpty()) {
                mBookMarkViewHolder.thumbImg.setImageResource(R.drawable.huvle_logo_sub);
            } else {
                mImageLoader.displayImage(faviconURL, mBookMarkViewHolder.thumbImg, Sap_Func.getNoRoundOption(R.drawable.favicon_no_img,R.drawable.icon_loading));
            }

            // Recycled rows must always be overwritten, so null or empty text is replaced with an
            // empty string instead of being skipped.
            if (title != null && !title.isEmpty()) {
                mBookMarkViewHolder.title.setText(title);
            } else {
                mBookMarkViewHolder.title.setText("");
            }

            if (url != null && !url.isEmpty()) {
                mBookMarkViewHolder.url.setText(url);
            } else {
                mBookMarkViewHolder.url.setText("");
            }

            // Tapping this inner layout removes the bookmark. The toast and checkEmpty run whether
            // or not the store delete succeeded.
            mBookMarkViewHolder.bookMarkLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    mBookMarksItem = mBookMarkArrayList.get(position);

                    if (mHistoryBookmarksActivity != null) {
                        mHistoryBookmarksActivity.removeBookmarks(mBookMarksItem.getUrl());
                    } else {
                        mBrowserSearchActivity.removeBookmarks(mBookMarksItem.getUrl());
                    }

                    // position is the one captured when this row was bound; the adapter is
                    // notified after each removal, which rebinds the rows with fresh positions.
                    removeChild(mBookMarksItem, position);
                    Sap_Toast.showToast(mContext, R.string.message_clear_bookmarks);
                    checkEmpty();
                }
            });

            // Returning true consumes the long press, so the plain click listener below does not
            // also fire.
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongTabPopup(mBookMarkArrayList.get(position));
                    return true;
                }
            });

            // Listeners are reset on each bind because a recycled view would otherwise keep the
            // position of the row it showed before.
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Ignore the click while the long-tap popup is open
                    if (mBookMarkLongTabDialog != null) {
                        if (mBookMarkLongTabDialog.isShowing()) {
                            return;
                        }
                    }

                    // Opens the URL through whichever host is set, without the new-tab flag.
                    mBookMarksItem = mBookMarkArrayList.get(position);

                    if (mHistoryBookmarksActivity != null) {
                        mHistoryBookmarksActivity.closeActivity(mBookMarksItem.getUrl(), "N");
                    } else {
                        mBrowserSearchActivity.setSearchResult(mBookMarksItem.getUrl(), "N", 0);
                    }
                }
            });

            return v;
        }

        /**
         * Cached child views for one row, stored in the row's tag.
         */
        class BookMarkViewHolder {
            public TextView title;
            public TextView url;
            public ImageView thumbImg;
            public RelativeLayout bookMarkLayout;
            public View bookMarkImg;
        }
    }

    /**
     * Orders by title after lowercasing both with the default locale. For example, "apple" against
     * "Banana" compares "apple" with "banana" and gives a negative result, so "apple" comes first,
     * whereas a plain compareTo would put "Banana" first because 'B' sorts before 'a'.
     */
    public class SortIgnoreCase implements Comparator<Sap_HistoryItem> {
        public int compare(Sap_HistoryItem o1, Sap_HistoryItem o2) {
            String s1 = o1.getTitle();
            String s2 = o2.getTitle();
            return s1.toLowerCase(Locale.getDefault()).compareTo(s2.toLowerCase(Locale.getDefault()));
        }
    }
}
