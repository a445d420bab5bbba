package com.welrilio.sap.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Adapter over the fragment's own group and child lists (the same references), so changes made
 * there show after notifyDataSetChanged. Group i's title is groupList[i] and its rows are
 * childList[i].
 */
public class Sap_HistoryPage$BaseExpandableAdapter extends BaseExpandableListAdapter{
	private ArrayList<String> groupList = null;
	private ArrayList<ArrayList<Sap_HistoryItem>> childList = null;
	private LayoutInflater inflater = null;
	final Sap_HistoryPage historyPage ;
	public  Sap_HistoryPage$BaseExpandableAdapter(Sap_HistoryPage page, Context c, ArrayList groupList, ArrayList childList){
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
		return groupList != null? groupList.size() : 0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are positions, so they shift when rows are removed.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {

		Sap_HistoryPage$BaseExpandableAdapter$HistoryGroupViewHolder holder;

		// group create
		if (view == null) {

			holder = new Sap_HistoryPage$BaseExpandableAdapter$HistoryGroupViewHolder(this);

			// group layout
			view = inflater.inflate(R.layout.lay_sap_list_group, parent, false);

			holder.groupTitle = (TextView) view.findViewById(R.id.tv_group_title);
			holder.groupArrowIcon = (View) view.findViewById(R.id.tv_group_expand);
			
			view.setTag(holder);
		}
		else {
			holder = (Sap_HistoryPage$BaseExpandableAdapter$HistoryGroupViewHolder) view.getTag();
		}

		// group value check
		if (getGroup(groupPosition) != null && !getGroup(groupPosition).isEmpty()) {
			holder.groupTitle.setText(getGroup(groupPosition));
		} else {
			holder.groupTitle.setText("");
		}

		// The arrow drawable follows the expansion state each time the header is rebound.
		if (isExpanded) {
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

		// Null entries, such as the one added when history is empty, count as zero rows.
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
		
		Sap_HistoryPage$BaseExpandableAdapter$HistoryChildViewHolder holder;

		// holder create
		if (view == null) {

			holder = new Sap_HistoryPage$BaseExpandableAdapter$HistoryChildViewHolder(this);
			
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
			holder = (Sap_HistoryPage$BaseExpandableAdapter$HistoryChildViewHolder) view.getTag();
		}
		
		// Read from the fragment's list, which is the same list this adapter holds.
		final Sap_HistoryItem item = historyPage.mChildList.get(groupPosition).get(childPosition);
		
		// favicon load
		String favicon = Sap_Func.getFaviconURL(getChild(groupPosition, childPosition).getUrl());

	    // An address with no favicon URL gets the bundled logo. Otherwise the image loader fetches
	    // it, with loading and fallback drawables.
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
				// Passes the current flag. updateBookMark stores its inverse.
				updateBookMark(item.getUrl(), item.getTitle(), item.isCheckBookmarks());
			}
		});

		// history long tap
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				historyPage.showLongTabPopup(groupPosition, childPosition);
				// Returning true consumes the long tap, so the plain click does not also fire.
				return true;
			}
		});
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
	
	/**
	 * Flips the flag on every row with this URL across all days, since one URL can appear under
	 * several dates. It then reports the new state (!bBookmark) to the host activity.
	 */
	public void updateBookMark(String url, String title, boolean bBookmark) {
		for (int i = 0; i < childList.size(); i++) {

			ArrayList<Sap_HistoryItem> list = childList.get(i);
			

			for (int j = 0; j < list.size(); j++) {

				Sap_HistoryItem item = list.get(j);

				if (url.equals(item.getUrl()) == true) {
					item.setCheckBookmarks(!bBookmark);
				}
			}
		}
		
        if(historyPage.mHistoryBookmarksActivity!= null)
			historyPage.mHistoryBookmarksActivity.updateBookMark(url, title, !bBookmark);
        else 
        	historyPage.mBrowserSearchActivity.updateBookMark(url, title, !bBookmark);
        
        historyPage.checkEmpty();
        
		notifyDataSetChanged();
	}
	
	// delete bookmark update
	public void removeBookmarks(String url) {
		
		for (int i = 0; i < childList.size(); i++) {
			
			ArrayList<Sap_HistoryItem> list = childList.get(i);
			
			if ( (list != null) && (list.size() > 0)) {
				
				for (int j = 0; j < list.size(); j++) {

					Sap_HistoryItem item = list.get(j);

					// Clears the flag on every matching row. The rows themselves stay listed.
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
		if(historyPage.historyList != null && childList != null && groupList != null){
			// Lists are cleared only after the stored history is cleared. On failure the UI keeps
			// its rows.
			if (Sap_Func.clearHistory(historyPage.mContext)) {
				childList.clear();
				groupList.clear();
				// Emptying this list makes isDeleteHistory return false, so checkEmpty below shows
				// the empty page.
				historyPage.historyList.clear();
				Sap_Toast.showToast(historyPage.mContext, R.string.message_clear_history);
				notifyDataSetChanged();
			}
		}
		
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
}
