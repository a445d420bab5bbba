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
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_BookmarkManager;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;
import com.welrilio.sap.browser.utils.Sap_List_Dialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrilio.sap.utils.Sap_Toast;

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
	 * Only one of the two activity references is set, chosen by host type in onCreateView. Click
	 * handlers test the first one and fall through to this one.
	 */
	Sap_BrowserSearchActivity mBrowserSearchActivity = null;


	// list view
	private ExpandableListView mHistoryListView;
	/**
	 * Rows as loaded from the database. The empty-page state is judged from this list, not from
	 * the grouped lists.
	 */
	List<Sap_HistoryItem> historyList;

	private List<Sap_HistoryItem> mBookmarkList;

	// long tap control
	private Sap_List_Dialog mHistoryLongTabDialog;
	
	private RelativeLayout mHistoryEmptyLayout;			
	private TextView mHistoryEmptyTxt;					

	
	Context mContext;

	// image 
	ImageLoader mImageLoader;

	// group list
	private ArrayList<String> mGroupList;
	// child list
	ArrayList<ArrayList<Sap_HistoryItem>> mChildList;

	private Sap_HistoryPage$BaseExpandableAdapter mHistoryAdapter;

	public Sap_HistoryPage() {
	}


	// create page function, event
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.lay_sap_historybookmarks1, container, false);

		// Uses the parent view's context, so the fragment must be inflated into a non-null
		// container.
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
		// Index-aligned with mGroupList: entry i holds the rows shown under title i. Every removal
		// must touch both lists at the same index.
		mChildList = new ArrayList<ArrayList<Sap_HistoryItem>>();

		mHistoryEmptyLayout = (RelativeLayout)view.findViewById(R.id.history_empty_layout);
		mHistoryEmptyTxt = (TextView)view.findViewById(R.id.lay_sap_empty_txt);
		mHistoryEmptyTxt.setText(getResources().getString(R.string.sap_web_history_empty_msg));

		// Day key for grouping. Rows whose timestamps format to the same string share one group.
		SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");//日期時間格式
		Calendar nowCalendar = Calendar.getInstance();
		String nowDate = "", group = "";

		// history data query
		// load max 100
		historyList = getWebHistory(mContext);

		// Groups are built from runs of consecutive rows with equal day keys, so the list must be
		// ordered by date to get one group per day. E.g. days A, A, B give titles [A, B] and
		// children [[1, 2], [3]].
		ArrayList<Sap_HistoryItem> childMemberList = null;
		// create group list
		if(historyList != null && historyList.size() > 0){

			// database data -> ui list 
			for (int i = 0; i < historyList.size() ; i++){

				// history 
				Sap_HistoryItem  history = historyList.get(i);
				// Reset first, so a row is flagged only when a bookmark with an exactly equal URL
				// is found.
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
			    String createDate = sdfDate.format(createCalendar.getTime());

			    // date check
			    if (!nowDate.equals(createDate) == true) {
			    	
			    	// new group
			    	if (!"".equals(nowDate) == true) {
			    		 mChildList.add(childMemberList);
			    	}
			    	
			    	// group title today check
			    	if (createDate.equals(sdfDate.format(nowCalendar.getTime()))) {
			    		group = getResources().getString(R.string.today);
			    	}
			    	else {
			    		group = createDate;
			    	}
			    	
					mGroupList.add(group);

					childMemberList = new ArrayList<Sap_HistoryItem>();

			    	// save now date
			    	nowDate = createDate;
			    }

				childMemberList.add(history);
			}
		}

		// insert child
		mChildList.add(childMemberList);

		// history list
		mHistoryListView = (ExpandableListView) view.findViewById(R.id.list_history);
		mHistoryAdapter = new Sap_HistoryPage$BaseExpandableAdapter(this, mContext, mGroupList, mChildList);
		mHistoryListView.setAdapter(mHistoryAdapter);


		// history expand
		mHistoryListView.expandGroup(0);

		// history check
    	checkEmpty();

		return view;
	}
	
	
	// toggle empty page by history state
	public void checkEmpty() {
		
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
		
		mHistoryEmptyLayout.setVisibility(View.VISIBLE);
		mHistoryListView.setVisibility(View.GONE);
		
	}
	
	// hide history empty page
	public void hideHistoryEmpty() {
		
		mHistoryEmptyLayout.setVisibility(View.GONE);
		mHistoryListView.setVisibility(View.VISIBLE);
		
	}


	private static List<Sap_HistoryItem> getWebHistory(Context context) {

    	Sap_HistoryDatabaseHandler db = new Sap_HistoryDatabaseHandler(context);
    	List<Sap_HistoryItem> list = db.getLastHundredItems();
    	
		return list;
	}
	
    /**
     * One dialog is reused. Its listeners are replaced on each call, so they act on the row just
     * long-tapped.
     */
    final void showLongTabPopup(final int groupPosition, final int childPosition) {
    	
     	final Sap_HistoryItem item = mChildList.get(groupPosition).get(childPosition);

		// long tab pop up create 
		if (mHistoryLongTabDialog == null) {
			mHistoryLongTabDialog = new Sap_List_Dialog(mContext, 100);
		}
		
		mHistoryLongTabDialog.setNewTabClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// activity close, url load
				if(mHistoryBookmarksActivity != null)
					mHistoryBookmarksActivity.closeActivity(item.getUrl(), "Y");
				else{
					// When the other reference is unset, the host is taken to be the search
					// activity.
					mBrowserSearchActivity.setSearchResult(item.getUrl(), "Y", 0);
				}
				hideLongTabPopup();
			}
		});
		
		mHistoryLongTabDialog.setDeleteClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// deleteHistory hides the dialog only on success. On failure the dialog stays open
				// behind the toast.
				deleteHistory(groupPosition, childPosition);
			}
		});
		
		mHistoryLongTabDialog.setCopyClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
		        ClipboardManager clipboard = (ClipboardManager) mContext
		                .getSystemService(Context.CLIPBOARD_SERVICE);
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
		if (mHistoryLongTabDialog != null && mHistoryLongTabDialog.isShowing()) {
			mHistoryLongTabDialog.dismiss();
		}
    }
    
    public void removeBookmarks(String url) {
    	mHistoryAdapter.removeBookmarks(url);
    }

	/**
	 * Returns true when the loaded list has rows. checkEmpty shows the empty page when this
	 * returns false.
	 */
	public boolean isDeleteHistory() {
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
		Sap_HistoryItem item = mChildList.get(groupPosition).get(childPosition);
		// The tapped row is removed by its id before the UI lists change. Those lists change only
		// when the removal succeeds.
		boolean bResult = db.deleteHistoryItem(String.valueOf(item.getId()));

		if (bResult == true) {
			historyList.remove(item);
			mChildList.get(groupPosition).remove(childPosition);
			// Drop the day header once its last row is gone, keeping titles and children aligned.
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
		
		// Runs whether or not the delete succeeded.
		checkEmpty();
	}
}
