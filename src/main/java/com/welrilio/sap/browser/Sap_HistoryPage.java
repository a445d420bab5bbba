/*
 * Builds a browsing-history screen. It loads recent history rows from a database handler, marks
 * each row whose URL matches a saved bookmark, and splits the rows into day groups held in two
 * parallel lists: group titles and child lists. A nested expandable-list adapter renders those
 * lists. The fragment and the adapter share mGroupList, mChildList and historyList, so deletes and
 * bookmark toggles change those lists in place and then call notifyDataSetChanged. A tap or
 * long-press action sends the URL to whichever of the two host activity types created the
 * fragment, and checkEmpty switches between the empty layout and the list based on historyList.
 */
package com.welrilio.sap.browser;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_BookmarkManager;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;
import com.welrilio.sap.browser.utils.Sap_List_Dialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// implement page history fragment
@SuppressLint("NewApi")
public class Sap_HistoryPage extends Fragment {
	
	// browser activity object
	Sap_HistoryBookmarksActivity mHistoryBookmarksActivity = null;
	/**
	 * Only one of the two host references is set in onCreateView, by the activity's type. Callers
	 * test mHistoryBookmarksActivity first and otherwise use this one.
	 */
	Sap_BrowserSearchActivity mBrowserSearchActivity = null;


	// list view
	private ExpandableListView mHistoryListView;
	/**
	 * Flat list straight from the database, kept beside the grouped lists so checkEmpty can count
	 * rows and a delete can remove the same item object from both.
	 */
	List<Sap_HistoryItem> historyList;

	/**
	 * Loaded once per view creation and used only to set each history item's bookmark flag.
	 */
	private List<Sap_HistoryItem> mBookmarkList;

	// long tap control
	private Sap_List_Dialog mHistoryLongTabDialog;
	
	private RelativeLayout mHistoryEmptyLayout;			
	private TextView mHistoryEmptyTxt;					

	
	/**
	 * Taken from the container passed to onCreateView, so that container must be non-null. It is
	 * later used for the dialog, the clipboard and database handlers.
	 */
	Context mContext;

	// image 
	ImageLoader mImageLoader;

	// group list
	private ArrayList<String> mGroupList;
	// child list
	ArrayList<ArrayList<Sap_HistoryItem>> mChildList;

	/**
	 * Receives the same list objects that the fragment holds, as the constructor stores the
	 * references, so changes made here appear after notifyDataSetChanged.
	 */
	private BaseExpandableAdapter mHistoryAdapter;

	public Sap_HistoryPage() {
	}


	// create page function, event
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.lay_sap_historybookmarks1, container, false);

		mContext = container.getContext();

		// image load
		mImageLoader = ImageLoader.getInstance();

		// browser activity get object
		if(getActivity() instanceof Sap_HistoryBookmarksActivity)
			mHistoryBookmarksActivity = (Sap_HistoryBookmarksActivity)getActivity();
		else if(getActivity() instanceof Sap_BrowserSearchActivity)
			mBrowserSearchActivity = (Sap_BrowserSearchActivity)getActivity();	


		
		// bookmark list load
		Sap_BookmarkManager bookmarkManager = new Sap_BookmarkManager(mContext);
		mBookmarkList = bookmarkManager.getBookmarks();

		// create group, child list 
		mGroupList = new ArrayList<String>();
		mChildList = new ArrayList<ArrayList<Sap_HistoryItem>>();

		mHistoryEmptyLayout = (RelativeLayout)view.findViewById(R.id.history_empty_layout);
		mHistoryEmptyTxt = (TextView)view.findViewById(R.id.lay_sap_empty_txt);
		mHistoryEmptyTxt.setText(getResources().getString(R.string.sap_web_history_empty_msg));

		// Day key format in the device's default time zone. For example, items created at 09:00
		// and 23:30 on one day give the same string and so may share a group.
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");//日期時間格式
		Calendar nowCalendar = Calendar.getInstance();
		// nowDate holds the day key of the group being filled. Starting it empty makes the first
		// item always open a new group.
		String nowDate = "", group = "";

		// history data query
		// load max 100
		historyList = getWebHistory(mContext);

		// Items of the current day; appended to mChildList only when the next day starts, or after
		// the loop for the last day.
		ArrayList<Sap_HistoryItem> childMemberList = null;
		// create group list
		if(historyList != null && historyList.size() > 0){

			// database data -> ui list 
			for (int i = 0; i < historyList.size() ; i++){

				// history 
				Sap_HistoryItem  history = historyList.get(i);
				// Each item starts unmarked and is marked only when some bookmark has exactly the
				// same URL string; the scan stops at the first match.
				history.setCheckBookmarks(false);

				// is bookmark check
				if (mBookmarkList != null && mBookmarkList.size() > 0) {

					for (int j = 0; j < mBookmarkList.size(); j++) {

						Sap_HistoryItem  bookmark = mBookmarkList.get(j);

						if (bookmark.getUrl().equals(history.getUrl()) == true) {
							history.setCheckBookmarks(true);
							break;
						}

					}

				}
	    	    
	    	    // date string create
	    	    Calendar createCalendar = Calendar.getInstance();  
	    	    createCalendar.setTimeInMillis(history.getCreateDate());
			    // A new group opens whenever this key differs from the previous item's key, so one
			    // day forms a single group only if its items arrive consecutively. For example,
			    // days A, A, B, A give three groups: A, B, A.
			    String createDate = sdfDate.format(createCalendar.getTime());

			    // date check
			    if (!nowDate.equals(createDate) == true) {
			    	
			    	// new group
			    	if (!"".equals(nowDate) == true) {
			    		 // Closes the previous group. This is skipped for the first item, when no
			    		 // group exists yet.
			    		 mChildList.add(childMemberList);
			    	}
			    	
			    	// group title today check
			    	if (createDate.equals(sdfDate.format(nowCalendar.getTime()))) {
			    		// Today's items get the localized "today" title; older days keep the
			    		// formatted date as their title.
			    		group = getResources().getString(R.string.today);
			    	}
			    	else {
			    		group = createDate;
			    	}
			    	
					// Title and child list are appended in step, so index g in mGroupList titles
					// the items at index g in mChildList.
					mGroupList.add(group);

					childMemberList = new ArrayList<Sap_HistoryItem>();

			    	// save now date
			    	nowDate = createDate;
			    }

				// Every item joins the currently open group. The last group is stored only by the
				// add that follows the loop.
				childMemberList.add(history);
			}
		}

		// insert child
		mChildList.add(childMemberList);

		// history list
		mHistoryListView = (ExpandableListView) view.findViewById(R.id.list_history);
		mHistoryAdapter = new BaseExpandableAdapter(this, mContext, mGroupList, mChildList);
		mHistoryListView.setAdapter(mHistoryAdapter);


		// history expand
		mHistoryListView.expandGroup(0);

		// history check
    	checkEmpty();

		return view;
	}
	
	
	// toggle empty page by history state
	public void checkEmpty() {
		
		// isDeleteHistory returns true when rows exist, so false here means there is nothing to
		// show.
		if (isDeleteHistory() == false) {
			// history set empty
			showHistoryEmpty();
		}
		else {
			// history set not empty
			hideHistoryEmpty();
		}
		
	}
	
	
	// show history empty page
	public void showHistoryEmpty() {
		
		// The empty layout and the list are always toggled together, so exactly one of them is
		// visible.
		mHistoryEmptyLayout.setVisibility(View.VISIBLE);
		mHistoryListView.setVisibility(View.GONE);
		
	}
	
	// hide history empty page
	public void hideHistoryEmpty() {
		
		mHistoryEmptyLayout.setVisibility(View.GONE);
		mHistoryListView.setVisibility(View.VISIBLE);
		
	}


	private static List<Sap_HistoryItem> getWebHistory(Context context) {

    	// A new handler is created per call, and the result is returned unchanged; onCreateView
    	// checks it for null.
    	Sap_HistoryDatabaseHandler db = new Sap_HistoryDatabaseHandler(context);
    	List<Sap_HistoryItem> list = db.getLastHundredItems();
    	
		return list;
	}
	
    final void showLongTabPopup(final int groupPosition, final int childPosition) {
    	
     	// The item is resolved once at long-press time. The listeners below close over it and over
     	// these positions.
     	final Sap_HistoryItem item = mChildList.get(groupPosition).get(childPosition);

		// long tab pop up create 
		if (mHistoryLongTabDialog == null) {
			// Created once and reused. Each long press replaces all three listeners, so they act
			// on the row that was pressed last.
			mHistoryLongTabDialog = new Sap_List_Dialog(mContext, 100);
		}
		
		mHistoryLongTabDialog.setNewTabClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// activity close, url load
				if(mHistoryBookmarksActivity != null)
					mHistoryBookmarksActivity.closeActivity(item.getUrl(), "Y");
				else{
					// With no bookmarks host, the search activity is assumed. "Y" is passed here,
					// where a plain tap passes "N".
					mBrowserSearchActivity.setSearchResult(item.getUrl(), "Y", 0);
				}
				hideLongTabPopup();
			}
		});
		
		mHistoryLongTabDialog.setDeleteClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// The popup is hidden only on success, inside deleteHistory. On failure a toast
				// shows and the popup stays open.
				deleteHistory(groupPosition, childPosition);
			}
		});
		
		mHistoryLongTabDialog.setCopyClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
		        ClipboardManager clipboard = (ClipboardManager) mContext
		                .getSystemService(Context.CLIPBOARD_SERVICE);
		        // Copies the URL as a plain-text clip under the label "label".
		        ClipData clip = ClipData.newPlainText("label", item.getUrl());
		        clipboard.setPrimaryClip(clip);
				hideLongTabPopup();
			}
		});

		if(mHistoryLongTabDialog!=null)
			mHistoryLongTabDialog.show();

    }
    
    // long tap pop up destroy
    final void hideLongTabPopup() {
		// Dismisses only a dialog that exists and is currently visible.
		if (mHistoryLongTabDialog != null && mHistoryLongTabDialog.isShowing()) {
			mHistoryLongTabDialog.dismiss();
		}
    }
    
    public void removeBookmarks(String url) {
    	// Clears the bookmark flag on every row with this URL, across all day groups.
    	mHistoryAdapter.removeBookmarks(url);
    }

	public boolean isDeleteHistory() {
		// Despite the name, this returns true whenever there is history to show, and false for a
		// null or empty list.
		if(historyList == null || historyList.size() < 1)
			return false;
		else
			return true;
	}
	
	public void deleteAllHistory() {
		mHistoryAdapter.removeAll();
	}

	// delete choice history
	public void deleteHistory(final int groupPosition, final int childPosition) {

		Sap_HistoryDatabaseHandler db = new Sap_HistoryDatabaseHandler(mContext);
		// The item must be read before the database call, because its id selects the row to
		// delete.
		Sap_HistoryItem item = mChildList.get(groupPosition).get(childPosition);
		// The tapped row is removed by its id before the UI lists change. Those lists change only
		// when the removal succeeds.
		boolean bResult = db.deleteHistoryItem(String.valueOf(item.getId()));

		if (bResult == true) {
			historyList.remove(item);
			// remove(int) removes by index here, whereas the call above removes by object.
			mChildList.get(groupPosition).remove(childPosition);
			// An emptied group is removed from both lists at the same index to keep them aligned.
			// For example, deleting the only item of group 1 drops title 1 and child list 1, so
			// the former group 2 becomes group 1.
			if (mChildList.get(groupPosition).size() <= 0) {
				mChildList.remove(groupPosition);
				mGroupList.remove(groupPosition);
			}
			mHistoryAdapter.notifyDataSetChanged();
			hideLongTabPopup();
		}
		else {
			Sap_Toast.showToast(mContext, R.string.sap_history_delete_fail_msg);
		}
		
		// Runs whatever the outcome, so deleting the last row switches to the empty layout.
		checkEmpty();
	}

    /**
     * Static nested adapter that reaches the fragment through historyPage, for the image loader,
     * the host activities, the shared lists and checkEmpty.
     */
    public static class BaseExpandableAdapter extends BaseExpandableListAdapter{
    	private ArrayList<String> groupList = null;
    	private ArrayList<ArrayList<Sap_HistoryItem>> childList = null;
    	private LayoutInflater inflater = null;
    	final Sap_HistoryPage historyPage ;
    	public  BaseExpandableAdapter(Sap_HistoryPage page, Context c, ArrayList groupList, ArrayList childList){
    		super();
    		this.historyPage = page;
    		this.inflater = LayoutInflater.from(c);
    		this.groupList = groupList;
    		this.childList = childList;
    	}

    	// get group value
    	@Override
    	public String getGroup(int groupPosition) {
    		return groupList.get(groupPosition);
    	}

    	// group count
    	@Override
    	public int getGroupCount() {
    		// A null group list counts as zero groups.
    		return groupList != null? groupList.size() : 0;
    	}

    	@Override
    	public long getGroupId(int groupPosition) {
    		return groupPosition;
    	}

    	@Override
    	public View getGroupView(int groupPosition, boolean isExpanded, View view,
    			ViewGroup parent) {

    		HistoryGroupViewHolder holder;

    		// group create
    		if (view == null) {

    			holder = new HistoryGroupViewHolder(this);

    			// group layout
    			view = inflater.inflate(R.layout.lay_sap_list_group, parent, false);

    			holder.groupTitle = (TextView) view.findViewById(R.id.tv_group_title);
    			holder.groupArrowIcon = (View) view.findViewById(R.id.tv_group_expand);
			
    			view.setTag(holder);
    		}
    		else {
    			holder = (HistoryGroupViewHolder) view.getTag();
    		}

    		// group value check
    		if (getGroup(groupPosition) != null && !getGroup(groupPosition).isEmpty()) {
    			holder.groupTitle.setText(getGroup(groupPosition));
    		} else {
    			holder.groupTitle.setText("");
    		}

    		if (isExpanded) {
    			// The arrow drawable follows the expanded state each time the view is bound.
    			holder.groupArrowIcon.setBackgroundResource(R.drawable.list_fold);
    		} else {
    			holder.groupArrowIcon.setBackgroundResource(R.drawable.list_open);
    		}
		
    		return view;

    	}



    	@Override
    	public Sap_HistoryItem getChild(int groupPosition, int childPosition) {
    		return childList.get(groupPosition).get(childPosition);
    	}

    	@Override
    	public int getChildrenCount(int groupPosition) {

    		// Returns 0 when the outer list is empty or the entry for this group is null.
    		if (childList != null && childList.size() > 0) {
    			// child validation
    			if(childList.get(groupPosition) != null) {
    				return childList.get(groupPosition).size();
    			}
    		}
		
    		return 0;
    	}

    	@Override
    	public long getChildId(int groupPosition, int childPosition) {
    		return childPosition;
    	}

    	@Override
    	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
    			View view, ViewGroup parent) {
		
    		HistoryChildViewHolder holder;

    		// holder create
    		if (view == null) {

    			// The holder caches the child views through setTag, so recycled views skip
    			// findViewById.
    			holder = new HistoryChildViewHolder(this);
			
    			// history layout inflate
    			view = inflater.inflate(R.layout.lay_sap_list_history, null);
    			// history title
    			holder.childTitle = (TextView) view.findViewById(R.id.tv_history_title);
    			// history url
    			holder.childUrl = (TextView) view.findViewById(R.id.tv_history_url);
    			// history image
    			holder.childThumbImg = (ImageView) view.findViewById(R.id.iv_history_img);
    			// history bookmark layout
    			holder.childBookMarkLayout = (RelativeLayout) view.findViewById(R.id.list_history_lay3);
    			// history bookmark image
    			holder.childBookMarkImg = (View) view.findViewById(R.id.iv_history_star);
			
    			view.setTag(holder);
    		}
    		else {
    			holder = (HistoryChildViewHolder) view.getTag();
    		}
		
    		// Read from the fragment's mChildList, which is the same object as childList.
    		final Sap_HistoryItem item = historyPage.mChildList.get(groupPosition).get(childPosition);
		
    		// favicon load
    		String favicon = Sap_Func.getFaviconURL(getChild(groupPosition, childPosition).getUrl());

    	    // An empty favicon URL falls back to a bundled logo. Otherwise the image loader
    	    // fetches the icon asynchronously, with a fallback image and a loading placeholder.
    	    if (favicon.isEmpty()) {
    		    holder.childThumbImg.setImageResource(R.drawable.huvle_logo_sub);
    	    } else {
    	    	historyPage.mImageLoader.displayImage(favicon, holder.childThumbImg,
    	    			Sap_Func.getNoRoundOption(R.drawable.favicon_no_img, R.drawable.icon_loading));
    	    }

    	    // history title
    	    holder.childTitle.setText(getChild(groupPosition, childPosition).getTitle());
    	    // history url
    	    holder.childUrl.setText(getChild(groupPosition, childPosition).getUrl());

    	    // history bookmark
    		if (getChild(groupPosition, childPosition).isCheckBookmarks() == true) {
    			holder.childBookMarkImg.setBackgroundResource(R.drawable.bookmark_icon01);
    		} 
    		else {
    			holder.childBookMarkImg.setBackgroundResource(R.drawable.bookmark_icon02);
    		}

    		// history bookmark layout
    		holder.childBookMarkLayout.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// Passes the bookmark flag read at click time from the item captured at bind
    				// time. updateBookMark then stores its inverse.
    				updateBookMark(item.getUrl(), item.getTitle(), item.isCheckBookmarks());
    			}
    		});

    		// history long tap
    		view.setOnLongClickListener(new View.OnLongClickListener() {
    			@Override
    			public boolean onLongClick(View v) {
    				// Positions are captured at bind time. Listeners are reattached on every bind,
    				// so rebinding after notifyDataSetChanged refreshes them.
    				historyPage.showLongTabPopup(groupPosition, childPosition);
    				return true;
    			}
    		});
    		view.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// A plain tap passes "N", where the long-press action passes "Y".
    				if(historyPage.mHistoryBookmarksActivity != null)
    					historyPage.mHistoryBookmarksActivity.closeActivity(item.getUrl(), "N");
    				else
    					historyPage.mBrowserSearchActivity.setSearchResult(item.getUrl(), "N", 0);
    			}
    		});

    		return view;
    	}

    	@Override
    	public boolean hasStableIds() {
    		// Ids are positions, which shift when rows are removed.
    		return false;
    	}

    	@Override
    	public boolean isChildSelectable(int groupPosition, int childPosition) {
    		return true;
    	}
	
    	public void updateBookMark(String url, String title, boolean bBookmark) {
    		// One URL can appear on several days, so every matching item in every group is flipped
    		// to the new state.
    		for (int i = 0; i < childList.size(); i++) {

    			ArrayList<Sap_HistoryItem> list = childList.get(i);
			

    			for (int j = 0; j < list.size(); j++) {

    				Sap_HistoryItem item = list.get(j);

    				if (url.equals(item.getUrl()) == true) {
    					item.setCheckBookmarks(!bBookmark);
    				}
    			}
    		}
		
            // The host activity receives the new state, the inverse of the flag that was passed
            // in.
            if(historyPage.mHistoryBookmarksActivity!= null)
    			historyPage.mHistoryBookmarksActivity.updateBookMark(url, title, !bBookmark);
            else 
            	historyPage.mBrowserSearchActivity.updateBookMark(url, title, !bBookmark);
        
            historyPage.checkEmpty();
        
    		notifyDataSetChanged();
    	}
	
    	// delete bookmark update
    	public void removeBookmarks(String url) {
		
    		// Null or empty child lists are skipped; matching rows are only unmarked, never
    		// removed.
    		for (int i = 0; i < childList.size(); i++) {
			
    			ArrayList<Sap_HistoryItem> list = childList.get(i);
			
    			if ( (list != null) && (list.size() > 0)) {
				
    				for (int j = 0; j < list.size(); j++) {

    					Sap_HistoryItem item = list.get(j);

    					if (url.equals(item.getUrl()) == true) {

    						item.setCheckBookmarks(false);

    					}
    				}
    			}
    		}
		
    		notifyDataSetChanged();

    	}
	
    	// delete all
    	public void removeAll() {
    		// Clears anything only when all three lists exist and clearHistory reports success. It
    		// then clears the shared lists so the fragment sees them empty too.
    		if(historyPage.historyList != null && childList != null && groupList != null){
    			if (Sap_Func.clearHistory(historyPage.mContext)) {
    				childList.clear();
    				groupList.clear();
    				historyPage.historyList.clear();
    				Sap_Toast.showToast(historyPage.mContext, R.string.message_clear_history);
    				notifyDataSetChanged();
    			}
    		}
		
    		// Runs even when nothing was cleared, so the visible layout always matches
    		// historyList.
    		historyPage.checkEmpty();
    	}
    	public String getDomainName(String url) throws URISyntaxException {
    	    URI uri = new URI(url);
    	    String domain = uri.getHost();
    	    if (domain != null) {
    		    return domain.startsWith("www.") ? domain.substring(4) : domain;
    	    }
    	    return url;
    	}

        static class HistoryChildViewHolder {
        	final BaseExpandableAdapter adapter;
        	public ImageView childThumbImg;
        	public View childBookMarkImg;
        	public TextView childTitle;
        	public TextView childUrl;
        	public RelativeLayout childBookMarkLayout;
        	HistoryChildViewHolder(BaseExpandableAdapter adapter)
          	{
        		this.adapter = adapter;
          	}
        }

        /**
         * Caches the group title and arrow views through setTag, so recycled group views reuse
         * them.
         */
        static class HistoryGroupViewHolder {
        	final BaseExpandableAdapter adapter;
        	public TextView groupTitle;
        	public View groupArrowIcon;
        	HistoryGroupViewHolder(BaseExpandableAdapter adapter)
          	{
        		this.adapter = adapter;
          	}
        }
    }
}
