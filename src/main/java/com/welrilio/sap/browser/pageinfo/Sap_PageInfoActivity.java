/*
 * Presents the open browser tabs as cards and lets the user switch to a tab, close one, close all,
 * or ask for a new tab. On creation it copies title, favicon, screenshot, position and URL from
 * each web view in the Sap_WebViewInfo singleton into mWebPageArrayList. PageInfoTask then builds
 * one card per entry into a LinearLayout while changeLayout toggles the progress, empty and list
 * panels. Closing tabs edits the card views, the snapshot list and the shared web view list
 * together, updates the shown position, and saves the remaining URLs. Tapping a card sets the
 * shown position and finishes, while the add buttons finish with RESULT_OK and a new-tab extra.
 */
package com.welrilio.sap.browser.pageinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_Constants;
import com.welrilio.sap.browser.utils.Sap_WebConfirm_Dialog;
import com.welrilio.sap.browser.utils.Sap_WebView;
import com.welrilio.sap.browser.utils.Sap_WebViewInfo;
import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.utils.JsonUtils;
import com.welrilio.sap.utils.Sap_FileUtil;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;
import com.welrilio.sap.vo.SapTabListObject;
import com.welrilio.sap.vo.SapTabObject;
import com.welrilio.sap.vo.WebPageObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class Sap_PageInfoActivity extends Activity {
	/**
	 * Used both as the new-tab result value and as the prefix of saved screenshot files, e.g.
	 * "newtab0.png" for card 0.
	 */
	public static final String NEW_TAB = "newtab";
	private TextView mTitleTxt;

	ArrayList<WebPageObject> mWebPageArrayList;

	private RelativeLayout mPageEmptyLayout;
	private RelativeLayout mPageListLayout;
	private RelativeLayout mPageProgressLayout;
	LinearLayout mWebPageListView;
	private Button mAddBtn;
	private Button mDelAllBtn;
	private Button mEmptyAddBtn;
	List<Sap_WebView> mWebViews;
	/**
	 * True from PageInfoTask.onPreExecute until its onPostExecute, and setPageInfoData starts no
	 * new task while it is set.
	 */
	boolean isOverLabState = false;
	/**
	 * Read from EXTRA_INCOGNITO_TYPE, defaulting to false. It only changes card background and
	 * title color.
	 */
	private boolean isIncognitoType = false;

	private final int LAYOUT_TYPE_EMPTY = 1;
	private final int LAYOUT_TYPE_PROGRESS = 2;
	private final int LAYOUT_TYPE_NORMAL = 3;
	/**
	 * Created on first use and reused, with its content and listeners replaced on each
	 * showConfirmDialog call.
	 */
	private Sap_WebConfirm_Dialog mConfirmDialog;
	
	public static final String EXTRA_INCOGNITO_TYPE = "extra_incognito_type";
	public static final String EXTRA_PAGE_RESULT_NEW_TAB = "extra_page_result_newtab";

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_sap_pageinfo);
		setIncognitoType();
		Sap_Func.setWindowFullScreen(this);
		setTitleLayout();
		setLayout();
		setPageInfoData();
	}
	
	private void setIncognitoType(){
		Intent intent = getIntent();
		if(intent != null){
			isIncognitoType = intent.getBooleanExtra(EXTRA_INCOGNITO_TYPE, false);
		}
	}
	
	private void setTitleLayout() {
		findViewById(R.id.sap_title_back_btn).setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		
		mTitleTxt = (TextView) findViewById(R.id.sap_title_txt);
		mTitleTxt.setText(R.string.tab);
		findViewById(R.id.sap_title_delete_btn).setVisibility(View.GONE);
	}

	private void setLayout() {
		mPageListLayout = (RelativeLayout) findViewById(R.id.lay_pageinfo_normal_layout);
		mPageEmptyLayout = (RelativeLayout) findViewById(R.id.pageinfo_empty_layout);
		mPageProgressLayout = (RelativeLayout) findViewById(R.id.pageinfo_progress_layout);

		mWebPageListView = (LinearLayout) findViewById(R.id.pageinfo_linear_container);

		mAddBtn = (Button) findViewById(R.id.pageinfo_btn_add);
		mDelAllBtn = (Button) findViewById(R.id.pageinfo_btn_deleteAll);
		mEmptyAddBtn = (Button) findViewById(R.id.pageinfo_empty_btn_add);
		
		mAddBtn.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				goNewTab();
			}
		});
		
		mEmptyAddBtn.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				goNewTab();
			}
		});
		
		mDelAllBtn.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				deleteAllTab();
			}
		});
	}

	/**
	 * All three panels are hidden first, so exactly one is visible afterwards for the three known
	 * types and none for any other value.
	 */
	final void changeLayout(int viewType) {
		mPageListLayout.setVisibility(View.GONE);
		mPageEmptyLayout.setVisibility(View.GONE);
		mPageProgressLayout.setVisibility(View.GONE);

		switch (viewType) {
		case LAYOUT_TYPE_EMPTY:
			mPageEmptyLayout.setVisibility(View.VISIBLE);
			break;
		case LAYOUT_TYPE_PROGRESS:
			mPageProgressLayout.setVisibility(View.VISIBLE);
			break;
		case LAYOUT_TYPE_NORMAL:
			mPageListLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	private PageInfoTask mPageInfoTask = null;

	/**
	 * The progress panel shows while the snapshot is taken right away, and the cards are built
	 * later when the task posts back.
	 */
	private void setPageInfoData() {
		changeLayout(LAYOUT_TYPE_PROGRESS);
		makeWebViewPageInfo();

		if (isOverLabState == false) {
			if (mPageInfoTask != null) {
				mPageInfoTask.cancel(true);
				mPageInfoTask = null;
			}

			mPageInfoTask = (PageInfoTask) new PageInfoTask(this).execute();
		}
	}

	private void makeWebViewPageInfo() {
		mWebPageArrayList = new ArrayList<WebPageObject>();
		// removeItem and deleteAllTab change this list and then hand it back through setWebViews.
		mWebViews = Sap_WebViewInfo.getInstance().getWebViews();
		// Null web views are skipped, so they produce no entry and no card.
		for (int i = 0; i < mWebViews.size(); i++) {
			Sap_WebView webview = mWebViews.get(i);
			if (webview != null) {
				WebPageObject webpage = new WebPageObject(webview.getTitle(),
						webview.getFavicon(), webview.getScreenShot(),
						webview.getPosition(), webview.getUrl());
				mWebPageArrayList.add(webpage);
			}
		}
	}

	/**
	 * Rebuilds every card from scratch. Each card's listeners capture the index it had at build
	 * time, so any change in the list needs a rebuild to keep those indexes current.
	 */
	final void makePageInfoData() {
		mWebPageListView.removeAllViews();
		
		for(int i=0;i<mWebPageArrayList.size();i++){
			final int position = i;
			
			
			View item = LayoutInflater.from(this).inflate(
					R.layout.lay_sap_pageinfoitem, null);

			ImageView itemImage = (ImageView) item.findViewById(R.id.pageinfo_item_image);
			ImageView faviconImage = (ImageView) item.findViewById(R.id.pageinfo_favicon_img);
			TextView itemTitle = (TextView) item.findViewById(R.id.pageinfo_item_title);
			RelativeLayout topLayout = (RelativeLayout) item.findViewById(R.id.sap_pageinfo_item_top_layout);
			
			if(isIncognitoType){
				topLayout.setBackgroundResource(R.drawable.secret_tab_bg_top);
				// Opaque white title text on the incognito card background.
				itemTitle.setTextColor(0xff_ffffff);
			}else{
				topLayout.setBackgroundResource(R.drawable.tab_bg_top);
			}
			
			// A null or empty title leaves the layout's default title text.
			if (mWebPageArrayList.get(i).getPageTitle() != null
					&& !mWebPageArrayList.get(i).getPageTitle().isEmpty()) {
				itemTitle.setText(mWebPageArrayList.get(i).getPageTitle());
			}
			// Pages whose URL contains "startpage.example" show the bundled logo instead of their
			// favicon. A blank tab has no URL yet.
			if(mWebPageArrayList.get(i).getPageUrl() != null && mWebPageArrayList.get(i).getPageUrl().contains("startpage.example")){
				faviconImage.setImageResource(R.drawable.huvle_logo_sub);
			}else{
				if (mWebPageArrayList.get(i).getFaviconBitmap() != null) {
					faviconImage.setImageBitmap(mWebPageArrayList.get(i)
							.getFaviconBitmap());
				}
			}
			// Without an in-memory screenshot, the card reads the saved file for its index. That
			// bitmap is stored in the entry so the next rebuild does not read the file again.
			if (mWebPageArrayList.get(i).getPageBitmap() != null) {
				itemImage.setImageBitmap(mWebPageArrayList.get(i).getPageBitmap());
			} else {
				try {
					Bitmap bm = BitmapFactory.decodeFile(Sap_Constants.EXTERNAL_STORAGE + "/.huvle_vietnam/.tab/" + NEW_TAB + i + ".png");
					itemImage.setImageBitmap(bm);
					mWebPageArrayList.get(i).setPageBitmap(bm);
				} catch (Exception e) {
					itemImage.setBackgroundResource(R.drawable.tab_no_img);
				}
			}

			// Choosing a card only sets the shown position and closes, with no result set.
			item.findViewById(R.id.pageinfo_item_img_layout).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Sap_WebViewInfo.getInstance().setShowPosition(position);
					finish();
				}
			});

			item.findViewById(R.id.pageinfo_close).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					removeItem(position);
				}
			});

			mWebPageListView.addView(item);

		}
	}

	/**
	 * Every exit path, including back and card taps, plays the zoom-out animation.
	 */
	@Override public void finish() {
		super.finish();
		overridePendingTransition(R.anim.ani_zoomout_start,R.anim.ani_zoomout_end);
	}

	/**
	 * Emptiness is judged by the number of card views, not by the data lists.
	 */
	final boolean isEmptyList() {
		if (mWebPageListView == null || mWebPageListView.getChildCount() <= 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return true;
	}

	/**
	 * Every key returns true, so none reaches default handling, and only Back acts by closing the
	 * screen.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_SEARCH:
			break;
		case KeyEvent.KEYCODE_CALL:
			break;
		default:
			result = true;
			break;
		}
		return result;
	}

	/**
	 * Returns RESULT_OK with EXTRA_PAGE_RESULT_NEW_TAB set to "newtab" and closes the screen.
	 */
	final void goNewTab(){
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PAGE_RESULT_NEW_TAB, NEW_TAB);
		setResult(RESULT_OK, intent);
		finish();
		
	}
	
	/**
	 * The same index is removed from the card views, the snapshot list and the shared web view
	 * list, so the method relies on all three sharing positions.
	 */
	final void removeItem(int position) {
		mWebPageListView.removeViewAt(position);
		mWebPageArrayList.remove(position);
		mWebViews.remove(position);
		Sap_WebViewInfo.getInstance().setWebViews(mWebViews);

		// If the shown tab was removed, the last remaining tab becomes shown, e.g. index 2 when
		// three remain. If none remain, the shown position is left unchanged. Removing a tab left
		// of the shown one moves the shown tab down one slot.
		if(Sap_WebViewInfo.getInstance().getShowPosition() == position){
			if(mWebViews != null && mWebViews.size() > 0){
				Sap_WebViewInfo.getInstance().setShowPosition(mWebViews.size()-1);
			}
		} else if(Sap_WebViewInfo.getInstance().getShowPosition() > position){
			Sap_WebViewInfo.getInstance().setShowPosition(Sap_WebViewInfo.getInstance().getShowPosition() - 1);
		}

		// A rebuild is needed so the remaining cards' captured indexes match their new positions.
		if (isEmptyList()) {
			changeLayout(LAYOUT_TYPE_EMPTY);
		}else{
			makePageInfoData();
		}

		saveOpenTabs();
	}

	/**
	 * Asks for confirmation before clearing, and the dialog's negative button has no listener.
	 * With no cards present, it shows a toast instead.
	 */
	final void deleteAllTab() {
		if (!isEmptyList()) {
			showConfirmDialog(R.string.sap_page_delete_msg, new OnClickListener() {
				@Override public void onClick(View v) {
					hideConfirmDialog();
					mWebPageListView.removeAllViews();
					mWebPageArrayList.clear();
					mWebViews.clear();
					Sap_WebViewInfo.getInstance().setWebViews(mWebViews);
					// With no tabs left, the shown position resets to 0.
					Sap_WebViewInfo.getInstance().setShowPosition(0);
					changeLayout(LAYOUT_TYPE_EMPTY);
					saveOpenTabs();
				}
			},
			null);
		} else {
			Sap_Toast.showToast(this, R.string.sap_page_delete_notfound_msg);
		}
	}
	
	/**
	 * Writes only when the restore-closed setting is on. Tabs with a null URL are skipped, so
	 * three tabs with one blank give two saved entries, and after a close-all an empty list is
	 * written.
	 */
	final void saveOpenTabs(){
		BrowserSettingObject browserSet = Sap_Func.getBrowserSettingObject();
		
		if (browserSet.isRestoreClosed()) {
			ArrayList<SapTabObject> tabObjList = new ArrayList<SapTabObject>();
			if(mWebViews != null){
				for (int i = 0; i < mWebViews.size(); i++) {
					if(mWebViews.get(i).getUrl() != null){
						tabObjList.add(new SapTabObject(mWebViews.get(i).getUrl()));
					}
				}
			}
			Sap_FileUtil.writeCommonData("/.samplebrand_app/.tab/", ".browser_tab.txt",JsonUtils.JsonToString(new SapTabListObject(tabObjList)));
		}
	}
	
	/**
	 * msg may be a String or a resource id Integer, and any other type keeps the previous content.
	 * Both listeners are replaced on every call.
	 */
	public void showConfirmDialog(Object msg, View.OnClickListener pListener, View.OnClickListener nListener) {
		if (mConfirmDialog == null) {
			mConfirmDialog = new Sap_WebConfirm_Dialog(this);
		}
		
		if(msg instanceof String){
			mConfirmDialog.setContent((String) msg);
		}else if(msg instanceof Integer){
			mConfirmDialog.setContent(((Integer) msg).intValue());
		}
		mConfirmDialog.setPositiveOnClickListener(pListener);
		mConfirmDialog.setNegativeOnClickListener(nListener);

		if (mConfirmDialog != null) {
			mConfirmDialog.show();
		}
	}

	public void hideConfirmDialog() {
		if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
			mConfirmDialog.dismiss();
		}
	}
	
	public String getDomainName(String urlIn) throws URISyntaxException {
	String url = urlIn;
	String domain = urlIn.toString();
	URI uri = new URI(domain);
	String domainTmp = uri.getHost();
		if (domainTmp != null) {
			if(domainTmp.startsWith("www."))
				url = domainTmp.substring(4);
			else
				url = domainTmp;
		}
	return url;
	}

	/**
	 * Does no work in the background and only defers card building until after onCreate returns.
	 * It keeps a reference to the activity for as long as it runs.
	 */
	static class PageInfoTask extends AsyncTask<Void, Void, Void> {
		final Sap_PageInfoActivity activity;
		PageInfoTask(Sap_PageInfoActivity activity){
			this.activity = activity;
		}
		
		@Override protected void onPreExecute() {
			activity.isOverLabState = true;
			super.onPreExecute();
		}
		
		@Override protected Void doInBackground(Void... params) {
			return null;
		}
		
		@Override protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The cards are views, so they are built here on the main thread.
			activity.makePageInfoData();
			activity.isOverLabState = false;
			
			// The panel is chosen from the card count that makePageInfoData just produced.
			if(!activity.isEmptyList()){
				activity.changeLayout(activity.LAYOUT_TYPE_NORMAL);
			}else{
				activity.changeLayout(activity.LAYOUT_TYPE_EMPTY);
			}
		}
	}
}
