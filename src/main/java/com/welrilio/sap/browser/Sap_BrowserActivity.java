/*
 * Hosts a tabbed in-app web browser: mWebViews holds the Sap_WebView tabs, and one of them is
 * attached to the content frame as mCurrentView, beside a top search bar, a find-in-page bar, an
 * option menu and a bottom action bar with a two-page "more" pager. The tabs report back through
 * the Sap_BrowserController callbacks (URL, progress, long press, fullscreen video, file chooser),
 * and the activity updates the search bar, progress bar and dialogs in response. newTab, showTab
 * and deleteTab keep tab order and the visible index in step with the Sap_WebViewInfo singleton,
 * which other screens read and change. onCreate builds the layout once. onResume then either
 * reapplies settings to the live tabs or runs initialize, and child screens (search, history, page
 * info, QR, speech) report back through onActivityResult by request code.
 */
package com.welrilio.sap.browser;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.VideoView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.download.Sap_DownloadActivity;
import com.welrilio.sap.browser.pageinfo.Sap_PageInfoActivity;
import com.welrilio.sap.browser.utils.Sap_BookmarkManager;
import com.welrilio.sap.browser.utils.Sap_BrowserController;
import com.welrilio.sap.browser.utils.Sap_Capture_Dialog;
import com.welrilio.sap.browser.utils.Sap_ClickHandler;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;
import com.welrilio.sap.browser.utils.Sap_IncognitoActivity;
import com.welrilio.sap.browser.utils.Sap_Utils;
import com.welrilio.sap.browser.utils.Sap_WebLongTab_Dialog;
import com.welrilio.sap.browser.utils.Sap_WebView;
import com.welrilio.sap.browser.utils.Sap_WebViewInfo;
import com.welrilio.sap.qrcode.QRCodeManager;
import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.utils.JsonUtils;
import com.welrilio.sap.utils.Sap_FileUtil;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Progress_Dialog;
import com.welrilio.sap.utils.Sap_Toast;
import com.welrilio.sap.vo.QRCodeObject;
import com.welrilio.sap.vo.SapTabListObject;
import com.welrilio.sap.vo.SapTabObject;
import com.welrilio.sap.zxing.client.android.integration.IntentIntegrator;
import com.welrilio.sap.zxing.client.android.integration.IntentResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/*********************************************************************************
 * Internet browser service.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class Sap_BrowserActivity extends FragmentActivity implements Sap_BrowserController {
	public Context mContext;
	Activity mActivity;

	/**
	 * Platform SDK level, read once; the branches on 17 and KitKat below compare against it
	 * instead of calling Build again.
	 */
	final int API = Build.VERSION.SDK_INT;
	
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditPrefs;
	BrowserSettingObject mBrowSetObj;
	private Sap_BookmarkManager mBookmarkManager;
	private Sap_ClickHandler mClickHandler;
	private Drawable mDeleteIcon;
	private Drawable mRefreshIcon;

	private View mCustomView;
	private FullscreenHolder mFullscreenContainer;
	Sap_WebLongTab_Dialog mLongTabDialog;
	Sap_Capture_Dialog mCaptureDialog;
	private Sap_Progress_Dialog mProgressDialog;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;
	private ValueCallback<Uri> mUploadMessage;
	private boolean mIsNewIntent = false;
	Sap_WebView mCurrentView;
	private FrameLayout mBrowserFrame;
	RelativeLayout mActionBar;
	EditText mPageFindEdit;
	LinearLayout mKeywordBtnGroup;
	RelativeLayout mKeywordBtnGroupLayout;
	RelativeLayout mMoreExpandLayout;
	TextView mSearch;
	
	private View mOptionMenuOutside;
	private RelativeLayout mOptionMenuLayout;
	private RelativeLayout mOptionMenuBtn, mAddBookmarkBtn;
	private RelativeLayout mAddHomeBtn, mPageFindBtn;

	private RelativeLayout mPageFindUpBtn, mPageFindDownBtn, mPageFindSrhLayout;
	private TextView mPageFindResultTxt, mPageFindFinishBtn;
	
	private RelativeLayout mActionSettingBtnLayout, mActionBackBtnLayout, mActionHomeBtnLayout;
	private RelativeLayout mActionForwardBtnLayout, mActionCommentBtnLayout, mActionMoreBtnLayout;
	private RelativeLayout  mActionPageInfoBtnLayout;
	private View mActionSettingBtn, mActionBackBtn, mActionHomeBtn;
	private View mActionForwardBtn, mActionCommentBtn, mActionMoreBtn;
	private View  mActionPageInfoBtn;

	private LinearLayout mBottomActionLayout;
	
	private boolean mIsActionBarStateFlag = false;
	private boolean mFindInPageFlag = false;
	private int mOriginalOrientation;
	ViewPager mMorePager;
	private PagerAdapter mMorePageAdapter;
	Sap_BrowserMorePage1 mBrowserMorePage1;
	Sap_BrowserMorePage2 mBrowserMorePage2;
	
	/**
	 * Tab list in display order; a tab's index here is the value stored as the show position in
	 * Sap_WebViewInfo, so every add or remove must also adjust that position.
	 */
	private List<Sap_WebView> mWebViews = new ArrayList<Sap_WebView>();
	/**
	 * The more pager always has exactly two pages, indexed by FRAGMENT_ITEM_1 and FRAGMENT_ITEM_2.
	 */
	private final int MAX_FRAGMENT = 2;
	private final int FRAGMENT_ITEM_1 = 0;
	private final int FRAGMENT_ITEM_2 = 1;
	/**
	 * Window in milliseconds within which a second back press on the last page closes the activity
	 * (see finishCheck).
	 */
	private final long FINSH_INTERVAL_TIME = 1500;
	private long mBackPressedTime = 0;
	private String mSearchText;
	private Bitmap mDefaultVideoPoster;
	private View mVideoProgressView;
	private VideoView mVideoView;
	private boolean onNewIntentFlag = false;
	private Animation mUpAnimation;
	private Animation mDownAnimation;
	
	ProgressBar mProgressBar;
	
	/**
	 * Shared full-size params used when putting fullscreen video into its holder and the holder
	 * into the window's decor view.
	 */
	private final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT
	);

	/** 옵션메뉴 (북마크, 홈화면추가, 페이지 찾기) **/
	private View.OnClickListener mOptionClickListner = new View.OnClickListener() {
		// Any choice in the option menu first closes the menu, so the menu never stays open over
		// the action it started.
		@Override
		public void onClick(View v) {
			mOptionMenuLayout.setVisibility(View.GONE);
			int id = v.getId();
			if(id == R.id.action_add_bookmark) {
				if(mCurrentView != null) addBookmarks();
			} else if(id == R.id.action_add_home) {
				addHomeScreen();
			} else if(id == R.id.action_page_find) {
				findInPage();
			}
		}
	};

	/** 하단 액션 버튼 **/
	private View.OnClickListener mActionEventListener = new View.OnClickListener() {
		// Back and forward only act when the current tab has history in that direction, so a tap
		// with no history does nothing.
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.action_back_layout) {
				if(mCurrentView != null && mCurrentView.canGoBack()) mCurrentView.goBack();
			} else if(id == R.id.action_forward_layout) {
				if(mCurrentView != null && mCurrentView.canGoForward()) mCurrentView.goForward();
			} else if(id == R.id.action_setting_layout) {
				controllLayerMore(false);
				startActivity(new Intent(mContext, Sap_SettingsActivity.class));
			} else if(id == R.id.action_comment_layout) {
				controllLayerMore(false);
				openComment();
			} else if(id == R.id.action_btn_more_layout) {
				// The more button toggles: it opens the layer when the layer is not visible and
				// closes it otherwise.
				controllLayerMore(mMoreExpandLayout.getVisibility() != View.VISIBLE);
			} else if(id == R.id.action_btn_home_layout) {
				// Home always loads into the current tab; it never opens a new one.
				if(mCurrentView != null) mCurrentView.loadUrl(Sap_Func.getBrowserSettingObject().getHome());
			} else if(id == R.id.action_btn_pageinfo_layout) {
				openPageInfo();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.lay_sap_browser_main);
		
		// setLayout finds every view and wires every listener; later lifecycle methods assume
		// these fields are set.
		setLayout();

		//Image cache
		Sap_Func.initImageLoader(Sap_BrowserActivity.this);
	}

	@Override
	protected void onNewIntent(Intent intent){
		// The flag is raised only for a non-null intent and is lowered again in onPostResume, so
		// it is true only between those two callbacks.
		if(intent != null) {
			onNewIntentFlag = true;
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume(){
		super.onResume(); 

		// Existing tabs are resumed and refreshed; with no current tab or an empty list,
		// initialize builds the browser state from scratch.
		if(mCurrentView != null && mWebViews != null) {		
			if(mWebViews.size() > 0) {
				if(mCurrentView != null) {
					mCurrentView.resumeTimers();
					mCurrentView.onResume();
					
					// mActivity is this activity, so this holds only when the running instance is
					// a Sap_MainActivity; a pending keyword is then searched once and cleared so
					// it does not repeat on the next resume.
					if(mActivity instanceof Sap_MainActivity) {
						String schemesString = ((Sap_MainActivity) mActivity).getKeywordData();
						if(schemesString != null) {
							searchTheWeb(schemesString);
							((Sap_MainActivity) mActivity).setKeywordInit();
						}
					}
				}

				if(mWebViews != null && mWebViews.size() > 0) {
					// Reapplies settings to every tab and drops null entries; the index steps back
					// after a removal so the element shifted into that slot is not skipped.
					for(int i = 0; i < mWebViews.size(); i++) {
						if(mWebViews.get(i) != null) {
							mWebViews.get(i).initializePreferences(Sap_BrowserActivity.this);
						} else mWebViews.remove(i--);
					}
				}
				
				initializePreferences();	
			} else initialize();
		} else initialize();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		if(onNewIntentFlag) onNewIntentFlag = false; 
	}

	@Override
	protected void onPause(){
		super.onPause(); 
		try {
			if(mCurrentView != null) {
				// WebView timers are process-wide, so pausing them here pauses JavaScript timers
				// in every tab while the activity is in the background.
				mCurrentView.pauseTimers();
				mCurrentView.onPause();
			}
			hideKeyboard();
		} catch(Exception e) { }
	}

	@Override
	protected void onDestroy(){
		// Timers are resumed before cleanup because onPause paused them for all WebViews in the
		// process.
		if(mCurrentView != null) mCurrentView.resumeTimers();
		closeSettingProcess();
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// The request codes match the ones sent by openQrCode and openVoiceSearch; the action goes
		// ahead only if the permission is granted after the prompt, and a denial does nothing.
		switch (requestCode) {
		case 11001:
			if(Build.VERSION.SDK_INT >= 23){
				if(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
					IntentIntegrator.initiateScan(mActivity);
				}
			}
			break;
		case 11002:
			if(Build.VERSION.SDK_INT >= 23){
				if(checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
					Intent speechIntent = new Intent(this, Sap_SpeechActivity.class);
					startActivityForResult(speechIntent, 1200);
				}
			}
			break;
		}
	}
	
	/**
	 * 검색창에서 Enter 키를 누르면 검색한다.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		try{
			if( keyCode == KeyEvent.KEYCODE_ENTER){
				// Enter runs a search only while the search field has focus; the empty-string
				// prefix turns the text into a plain String before it is passed on.
				if(mSearch.hasFocus()){
					String mSearchtext = ""+mSearch.getText().toString();
					searchTheWeb(mSearchtext);
				}
			}
		}catch(Exception e){}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Layout 구성
	 */
	private void setLayout(){
		setCommonLayout();
		setSearchRecommendKeywordLayout();
		setSearchTopLayout();
		setBottomLayout();
		setBottomPageAdapter();
		setFindInPageLayout();
	}
	
	/**
	 * Layout Common
	 */
	private void setCommonLayout(){
		mContext = Sap_BrowserActivity.this;
		mActivity = Sap_BrowserActivity.this;
		
		/** 속성값을 리소스에서 가져옴 **/
		TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.sap_attr_numberColor, tv, true);
        
		mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		mEditPrefs = mPreferences.edit();
		mBookmarkManager = new Sap_BookmarkManager(this);
		mClickHandler = new Sap_ClickHandler(this);

		mBrowserFrame = (FrameLayout) findViewById(R.id.content_frame);		
		mProgressBar = (ProgressBar) findViewById(R.id.activity_bar);
		mProgressBar.setVisibility(View.GONE);
		
		// The up animation slides the action bar up by the configured search_anim_size; the down
		// animation, with height 0, slides it back to its resting position.
		mUpAnimation = makeAnimation(getResources().getDimensionPixelSize(R.dimen.search_anim_size));
		mDownAnimation = makeAnimation(0);
	}
	
	/**
	 * Layout 연관검색어
	 */
	private void setSearchRecommendKeywordLayout(){
		mKeywordBtnGroupLayout = (RelativeLayout) findViewById(R.id.lay_btn_group);
		mKeywordBtnGroupLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Layout Top
	 */
	private void setSearchTopLayout(){
		/** ActionBar Layout **/
		mActionBar = (RelativeLayout) findViewById(R.id.lay_sap_search_action_bar);
		
		mOptionMenuBtn = (RelativeLayout) findViewById(R.id.lay_option_menu_btn);
		mOptionMenuOutside = (View) findViewById(R.id.lay_option_menu_outside);
		mOptionMenuLayout = (RelativeLayout) findViewById(R.id.inc_option_menu_layout);
		mAddBookmarkBtn = (RelativeLayout) findViewById(R.id.action_add_bookmark);
		mAddHomeBtn = (RelativeLayout) findViewById(R.id.action_add_home);
		mPageFindBtn = (RelativeLayout) findViewById(R.id.action_page_find);
		
		mOptionMenuBtn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						setOptionMenuShowHide();
					}
				}
		);
		//옵션메뉴바깥을 클릭하면 메뉴를 hide시킨다.
		mOptionMenuOutside.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Touching outside the menu consumes the event (returns true) even when the
					// menu is already hidden, so the touch does not reach views underneath.
					if(mOptionMenuLayout.getVisibility() == View.VISIBLE)
						mOptionMenuLayout.setVisibility(View.GONE);
					break;
				default:
					break;
				}
				return true;
			}
			
		});
		mAddBookmarkBtn.setOnClickListener(mOptionClickListner);
		mAddHomeBtn.setOnClickListener(mOptionClickListner);
		mPageFindBtn.setOnClickListener(mOptionClickListner);
		
		mSearch = (TextView) findViewById(R.id.search);

		mDeleteIcon = getResources().getDrawable(R.drawable.res_sap_ic_action_delete);
		mDeleteIcon.setBounds(0, 0, Sap_Utils.convertToDensityPixels(mContext, 24),
			Sap_Utils.convertToDensityPixels(mContext, 24)
		);

		mRefreshIcon = getResources().getDrawable(R.drawable.res_sap_ic_action_refresh);
		mRefreshIcon.setBounds(0, 0,
				Sap_Utils.convertToDensityPixels(mContext, 24),
				Sap_Utils.convertToDensityPixels(mContext, 24)
		);
		// The search field starts with the refresh icon on its right; setIsLoading and
		// setIsFinishedLoading swap it for the stop/delete icon and back as pages load.
		mIcon = mRefreshIcon;
		mSearch.setCompoundDrawables(null, null, mRefreshIcon, null);

		mSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					if(mCurrentView != null){
						// Incognito colors are reapplied only once the current page has finished
						// loading (progress 100).
						if(mCurrentView.getProgress() == 100) setIncognitoTopLayout();
					}

					/** Search pop up **/
					openBrowserSearch();
				} else {
					mKeywordBtnGroupLayout.setVisibility(View.GONE);
				}
			}
		});
		
		mSearch.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The right-hand drawable (index 2 of the compound drawables) acts as a button: a
				// touch counts as on it when X is within the rightmost 24 dp inside the right
				// padding. For example, with a width of 1000 px, 20 px padding and 72 px returned
				// for 24 dp, any X above 908 hits it.
				final int X = (int) event.getX();
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN: 
					if(mSearch.getCompoundDrawables()[2] == null) {
						return false;
					}
					if(X > mSearch.getWidth() - mSearch.getPaddingRight() - Sap_Utils.convertToDensityPixels(mContext, 24)) {
						// Claiming ACTION_DOWN on the icon makes sure the matching ACTION_UP is
						// delivered to this listener.
						return true;
					}
					break;
				case MotionEvent.ACTION_UP: 
					if(mSearch.getCompoundDrawables()[2] == null) { return false; }
					if(X > mSearch.getWidth() - mSearch.getPaddingRight() - Sap_Utils.convertToDensityPixels(mContext, 24)){
						// On release over the icon the page stops or reloads; returning false
						// still lets the TextView handle the event.
						refreshOrStop(); return false;
					}
					break;
				default: break;
				}
				return false;
			}
		});
		
		setIncognitoTopLayout();
	}
	
	/** TopLayout Incognito mode **/
	private void setIncognitoTopLayout(){
		// Recolors the top bar and option menu only when isIncognitoFlag is already true; this
		// runs during onCreate and again on search focus, so the flag must be set before then for
		// the incognito look to appear.
		if(isIncognito()){
			mActionBar.setBackgroundResource(R.color.sap_web_incognito_common_color);
			lay_option_menu = (LinearLayout) findViewById(R.id.lay_option_menu);
			lay_option_menu.setBackgroundResource(R.color.sap_web_incognito_common_color);
			bookmark_icon = (View) findViewById(R.id.bookmark_icon);
			bookmark_icon.setBackgroundResource(R.drawable.secret_menu_icon01);
			bookmark_icon_text = (TextView) findViewById(R.id.bookmark_icon_text);
			bookmark_icon_text.setTextColor(getResources().getColor(R.color.white));
			add_home_icon = (View) findViewById(R.id.add_home_icon);
			add_home_icon.setBackgroundResource(R.drawable.secret_menu_icon02);
			add_home_icon_text = (TextView) findViewById(R.id.add_home_icon_text);
			add_home_icon_text.setTextColor(getResources().getColor(R.color.white));
			page_find_icon = (View) findViewById(R.id.page_find_icon);
			page_find_icon.setBackgroundResource(R.drawable.secret_menu_icon03);
			page_find_icon_text = (TextView) findViewById(R.id.page_find_icon_text);
			page_find_icon_text.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	private LinearLayout lay_option_menu;
	private View bookmark_icon;
	private TextView bookmark_icon_text;
	private View add_home_icon;
	private TextView add_home_icon_text;
	private View page_find_icon;
	private TextView page_find_icon_text;
	final void setOptionMenuShowHide(){
		// Opening the option menu always closes the more layer, so at most one of the two overlays
		// is visible.
		if(mOptionMenuLayout.getVisibility() == View.GONE) {
			mOptionMenuLayout.setVisibility(View.VISIBLE);
			controllLayerMore(false);
		} else {
			mOptionMenuLayout.setVisibility(View.GONE);
		}
	}
	
	/** BottomLayout Incognito mode **/
	private void setIncognitoLayout() {
		if(isIncognito()){
			mBottomActionLayout.setBackgroundResource(R.color.sap_web_incognito_common_color);
			mActionBackBtn.setBackgroundResource(R.drawable.res_sap_action_btn_back_incog_selector);
			mActionSettingBtn.setBackgroundResource(R.drawable.res_sap_action_btn_setting_incog_selector);
			mActionForwardBtn.setBackgroundResource(R.drawable.res_sap_action_btn_forward_incog_selector);
			mActionCommentBtn.setBackgroundResource(R.drawable.res_sap_action_btn_comment_incog_selector);
			mActionMoreBtn.setBackgroundResource(R.drawable.res_sap_action_btn_more_incog_selector);
			mActionHomeBtn.setBackgroundResource(R.drawable.res_sap_action_btn_home_incog_selector);
			mActionPageInfoBtn.setBackgroundResource(R.drawable.res_sap_ic_action_refresh_white);
		}
	}
	
	/**
	 * Layout Find in page
	 */
	private void setFindInPageLayout(){
		mPageFindSrhLayout = (RelativeLayout) findViewById(R.id.web_page_search_layout);
		mPageFindUpBtn = (RelativeLayout) findViewById(R.id.web_page_search_up_btn);
		mPageFindDownBtn = (RelativeLayout) findViewById(R.id.web_page_search_down_btn);
		mPageFindEdit = (EditText) findViewById(R.id.web_page_search_edit);
		mPageFindResultTxt = (TextView) findViewById(R.id.web_page_search_result_txt);
		mPageFindFinishBtn = (TextView) findViewById(R.id.web_page_search_result_cancel_btn);
		
		mPageFindUpBtn.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mCurrentView != null) mCurrentView.findNext(false);
			}
		});
		
		mPageFindDownBtn.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mCurrentView != null) mCurrentView.findNext(true);
			}
		});
		
		mPageFindFinishBtn.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideFindPage();
			}
		});

		// The match counter is shown only on API 17 and above, the same condition setFindResult
		// uses before writing to it.
		if(API >= 17) mPageFindResultTxt.setVisibility(View.VISIBLE);
		else mPageFindResultTxt.setVisibility(View.GONE);
	}
	
	/**
	 * Layout Bottom
	 */
	private void setBottomLayout(){
		//Bottom
		mBottomActionLayout = (LinearLayout) findViewById(R.id.sap_web_bottom_action_layout);
		mActionBackBtnLayout = (RelativeLayout) findViewById(R.id.action_back_layout);
		mActionSettingBtnLayout = (RelativeLayout) findViewById(R.id.action_setting_layout);
		mActionForwardBtnLayout = (RelativeLayout) findViewById(R.id.action_forward_layout);
		mActionCommentBtnLayout = (RelativeLayout) findViewById(R.id.action_comment_layout);
		mActionMoreBtnLayout = (RelativeLayout) findViewById(R.id.action_btn_more_layout);
		mActionHomeBtnLayout = (RelativeLayout) findViewById(R.id.action_btn_home_layout);
		mActionPageInfoBtnLayout = (RelativeLayout) findViewById(R.id.action_btn_pageinfo_layout);
		
		mActionBackBtn = (View) findViewById(R.id.action_back);
		mActionSettingBtn = (View) findViewById(R.id.action_setting);
		mActionForwardBtn = (View) findViewById(R.id.action_forward);
		mActionCommentBtn = (View) findViewById(R.id.action_comment);
		mActionMoreBtn = (View) findViewById(R.id.btn_more);
		mActionHomeBtn = (View) findViewById(R.id.btn_home);
		mActionPageInfoBtn = (View) findViewById(R.id.btn_pageinfo);
		
		//More expand layout
		mMoreExpandLayout = (RelativeLayout) findViewById(R.id.sap_browser_more_expand);

		mActionBackBtnLayout.setOnClickListener( mActionEventListener );
		mActionSettingBtnLayout.setOnClickListener( mActionEventListener );
		mActionForwardBtnLayout.setOnClickListener( mActionEventListener );
		mActionCommentBtnLayout.setOnClickListener( mActionEventListener );
		mActionMoreBtnLayout.setOnClickListener( mActionEventListener );
		mActionHomeBtnLayout.setOnClickListener( mActionEventListener );
		mActionPageInfoBtnLayout.setOnClickListener( mActionEventListener );
		
		// Any touch on the dimmed background behind the more layer closes the layer, and the touch
		// is consumed either way.
		findViewById(R.id.layer_more_bg).setOnTouchListener( new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(mMoreExpandLayout.getVisibility() == View.VISIBLE){
					controllLayerMore(false);
				}
				return true;
			}
		});
		
		setIncognitoLayout();
	}

	private void setBottomPageAdapter() {
		mBrowserMorePage1 = new Sap_BrowserMorePage1();
		mBrowserMorePage2 = new Sap_BrowserMorePage2();
		mMorePager = (ViewPager) findViewById(R.id.pager);
		// The adapter hands out the two fragments created just above, so they must exist before
		// setAdapter is called.
		mMorePageAdapter = new PagerAdapter( Sap_BrowserActivity.this, getSupportFragmentManager() );
		mMorePager.setAdapter( mMorePageAdapter );
		mMorePager.setCurrentItem(FRAGMENT_ITEM_1);
		
		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		mMorePager.setOnPageChangeListener(
				new OnPageChangeListener() {
					@Override
					public void onPageSelected(int arg0) {
						// The pager and the radio group drive each other: a page swipe checks the
						// radio button at the same index, and a radio check moves the pager to the
						// matching page.
						if(radioGroup != null) {
							RadioButton rTab = ((RadioButton)radioGroup.getChildAt(arg0));
							rTab.setChecked(true);
						}
					}
					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {}
					@Override
					public void onPageScrollStateChanged(int arg0) { }
		});
		
		radioGroup.setOnCheckedChangeListener(
				new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						if(mMorePager != null) {
							if(arg1 == R.id.radioBtnOne) mMorePager.setCurrentItem(FRAGMENT_ITEM_1);
							else if(arg1 == R.id.radioBtnTwo) mMorePager.setCurrentItem(FRAGMENT_ITEM_2);
						}
					}
		});
	}
	
	/** 더보기 레이어 열기/닫기
	 * @param state
	 */
	public void controllLayerMore(boolean state) {
		// Opening the more layer swaps the bottom bar's back and forward buttons for settings and
		// comment; closing it restores back and forward.
		if(state) {
			mMoreExpandLayout.setVisibility(View.VISIBLE);
			mActionSettingBtnLayout.setVisibility(View.VISIBLE);
			mActionCommentBtnLayout.setVisibility(View.VISIBLE);
			mActionBackBtnLayout.setVisibility(View.GONE);
			mActionForwardBtnLayout.setVisibility(View.GONE);
		} else {
			mMoreExpandLayout.setVisibility(View.GONE);
			mActionSettingBtnLayout.setVisibility(View.GONE);
			mActionCommentBtnLayout.setVisibility(View.GONE);
			mActionBackBtnLayout.setVisibility(View.VISIBLE);
			mActionForwardBtnLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Starts the keyword task, empties the tab list, runs initializeTabs, imports old bookmarks
	 * only once (guarded by the oldBookmarksImported preference), then loads the search settings.
	 */
	private synchronized void initialize(){
		
		//Keyword List 가져오기
		keywordlist SettingTask = new keywordlist(Sap_BrowserActivity.this); 
		SettingTask.execute(Sap_Func.getvalue(getBaseContext(), "search_keyword"),"");
		
		mBrowSetObj = Sap_Func.getBrowserSettingObject();
		if(mWebViews != null) mWebViews.clear();
		else mWebViews = new ArrayList<Sap_WebView>();
		
		initializeTabs();
		
		if(!mPreferences.getBoolean("oldBookmarksImported", false)){
			List<Sap_HistoryItem> mB = Sap_Utils.getOldBookmarks(Sap_BrowserActivity.this);
			mBookmarkManager.addBookmarkList(mB);
			mEditPrefs.putBoolean("oldBookmarksImported", true).apply();
		}
		
		if(API < Build.VERSION_CODES.KITKAT){
			// The favicon database is opened only below KitKat, under the app-private "icons"
			// directory.
			WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
		}
		
		initializePreferences();
	}

	@Override
	public void setBrowserReslut(boolean result, String type, String msg) { }

	/**
	 * Reloads the settings object before reapplying preferences, because initializePreferences
	 * reads mBrowSetObj.
	 */
	public void setBrowserSettingUpdate() {
		mBrowSetObj = Sap_Func.getBrowserSettingObject();
		initializePreferences();	
	}
	
	public synchronized void initializeTabs() {  }

	public void restoreOrNewTab(String url){
		if (getIntent() != null) {
			String data = getIntent().getDataString();
			if (data != null && data.startsWith("file://")) {
				Sap_Toast.showToast(Sap_BrowserActivity.this, R.string.message_blocked_local);
			}
		}
		
		try {
			/** 종료 탭 복구 **/
			if(Sap_Func.getBrowserSettingObject().isRestoreClosed()) {
				if(Sap_FileUtil.isFile("/.samplebrand_app/.tab/.browser_tab.txt")){
					String value = (String) Sap_FileUtil.readCommonData("/.samplebrand_app/.tab/.browser_tab.txt");
					SapTabListObject obj = JsonUtils.JsonToObj(value, SapTabListObject.class);
					ArrayList<SapTabObject> mTabList = (ArrayList<SapTabObject>) obj.getSapTabList();
					boolean tabchack = false;
					if(mTabList != null && mTabList.size() > 0 ){
						for(int i = 0; i < mTabList.size(); i++) {
							SapTabObject mObj = mTabList.get(i);
							String lasturl = mObj.getLasturl();
							if(lasturl != null && !lasturl.isEmpty()){ 
								if(i >= mTabList.size()-1) startNewTab(url);
								else newTab(lasturl, true); 
								tabchack = true;
							}
							else mTabList.remove(i--);
						}
						
						// If every saved entry was blank, no tab was opened, so a fresh tab is
						// started.
						if(!tabchack) startNewTab(url);
					} else startNewTab(url);
				}else startNewTab(url); 
			} else startNewTab(url);
		} catch(Exception e) {
			// Any failure while reading or parsing the saved tabs falls back to one new tab, but
			// only when no tab has become current.
			if(mCurrentView == null) startNewTab(url);
		}
	}
	private void startNewTab(String startUrl){
		// A null or empty start URL opens the configured home page instead.
		if (startUrl != null && !startUrl.isEmpty() && !startUrl.equals("")) {
			newTab(startUrl, true);
		} else newTab(Sap_Func.getBrowserSettingObject().getHome(), true);
	}

	/** 기본 설정 불러오기**/
	public void initializePreferences(){
		if (mPreferences == null) mPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		int get = mBrowSetObj.getSearch();
		
		switch( get ){
			case 0:mSearchText = mBrowSetObj.getSearchurl();
				if(mSearchText.startsWith("http://") || mSearchText.startsWith("https://")){
					break;
				}
			case 1:
			default: mSearchText = "https://www.google.com.vn/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=";
				break;
			case 2:mSearchText = "https://vn.search.yahoo.com/search?p=";
				break;
		}
		updateCookiePreference();
	}

	public void updateCookiePreference() { }

	public void findInPage() {
		// Find in page needs Jelly Bean or later; older devices only get a toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			hideActionBar();
			mPageFindSrhLayout.setVisibility(View.VISIBLE);
			
			mPageFindEdit.addTextChangedListener(new TextWatcher(){
				@Override
				public void afterTextChanged(Editable s) {
					// Clearing the search text removes the current highlights without running a
					// new search.
					if(s.toString().length() <= 0 ){
						if(mCurrentView != null) mCurrentView.clearHighlighting();
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) { }
				@Override
				public void onTextChanged(CharSequence s, int start,int before, int count) { }
			
			});
			mPageFindEdit.setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
					// Only the IME search action runs a find, but every editor action hides the
					// keyboard and is consumed.
					switch (actionId) {
						case EditorInfo.IME_ACTION_SEARCH: findInPageAction(); break;
						default: break;
					}
					
					hideKeyboard();
					return true;
				}
			});

			if(API >= 17) {
				mPageFindResultTxt.setText(Html.fromHtml("<font color=\"#e73c4c\">0 </i></font><font color=\"#35383b\">/0</font>"));
				mPageFindResultTxt.setVisibility(View.VISIBLE);
			} else mPageFindResultTxt.setVisibility(View.GONE);
			
			mFindInPageFlag = true;
			// Focus is requested 50 ms later, after the find bar set VISIBLE above can take focus.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() { mPageFindEdit.requestFocus(); }
			}, 50);
			
		} else Sap_Toast.showToast(mContext, mContext.getResources().getString(R.string.webview_find_avail_msg));
	}

	final void findInPageAction() {
		try {
			if (mCurrentView != null && mPageFindEdit != null)
				mCurrentView.find(mPageFindEdit.getText().toString());
		} catch(Exception e) { }
	}

	/** findInPage Hide **/
	public void hideFindPage() {
		// Resets the bar, text, counter and page highlights and clears mFindInPageFlag, which lets
		// showActionBar bring the action bar back again.
		mPageFindSrhLayout.setVisibility(View.GONE);
		mPageFindEdit.setText("");
		if(API >= 17) mPageFindResultTxt.setText("");
		if(mCurrentView != null) mCurrentView.clearHighlighting();
		mFindInPageFlag = false;
		hideKeyboard();
	}

	@SuppressLint("NewApi")
	public void setFindResult(int mMathes, int mMathesTotal){
		// The first argument is treated as a zero-based match index and shown one-based when there
		// are matches. For example, (2, 5) shows "3 /5", and (0, 0) stays "0 /0".
		if(mMathesTotal > 0) mMathes++;
		if(API >= 17) mPageFindResultTxt.setText( Html.fromHtml("<font color=\"#e73c4c\">"+ mMathes+" </i></font><font color=\"#35383b\">/"+mMathesTotal+"</font>") );
	}
	final void showkeyboard(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		// Toggles the soft keyboard: it shows it forcibly when hidden and hides it when it was
		// shown implicitly.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	final void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager)getSystemService(mContext.INPUT_METHOD_SERVICE); 
			// Any view's window token works for hiding; the find field is used because it always
			// exists after setLayout.
			imm.hideSoftInputFromWindow(mPageFindEdit.getWindowToken(), 0);
	}
	
	private synchronized void showTab(Sap_WebView web) {
		if(web == null || web.getWebView() == null) return;
		
		// The show position is found by identity, so a tab that is not in mWebViews leaves the
		// stored position unchanged.
		for(int i = 0; i < mWebViews.size(); i++) {
			if(web == mWebViews.get(i)) {
				Sap_WebViewInfo.getInstance().setShowPosition(i);
			}
		}
		
		// The outgoing tab is paused and marked as background before the new one takes the frame,
		// so only the visible tab runs as foreground.
		if(mCurrentView != null) {
			mCurrentView.setForegroundTab(false);
			mCurrentView.onPause();
		}
		
		mCurrentView = web;
		mCurrentView.setForegroundTab(true);
		mBrowserFrame.removeAllViews();
		
		/** 새로 열린 탭 이 생길 경우 새로운 탭의 결과로 UI 변경**/
		if(mCurrentView.getWebView() != null) {
			// The search bar and progress bar are refreshed from the incoming tab's state, so they
			// show the new tab's URL and load progress rather than the old tab's.
			updateUrl( mCurrentView.getUrl() );
			updateProgress(mCurrentView.getProgress());
		}
		
		mBrowserFrame. addView(mCurrentView.getWebView(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mCurrentView.onResume();
	}

	/** 현재 탭 Capture **/
	private void currentTabCapture(WebView mWeb) {
		if(mWeb != null) {
			try {
				// Thumbnail size for the page-info pager is three fifths of the WebView size with
				// integer division; for example, a width of 1080 gives 1080 / 5 * 3 = 648.
				Sap_WebViewInfo.getInstance().setViewPagerWidth(mWeb.getWidth() / 5 * 3);
				Sap_WebViewInfo.getInstance().setViewPagerHeight(mWeb.getHeight() / 5 * 3);
				for(int i = 0; i < mWebViews.size(); i++){
					Sap_WebView tabView = mWebViews.get(i);
					// Tabs are matched by their WebView instance; the screenshot is stored with
					// the tab's index, and the drawing cache is switched off again after reading
					// it.
					if(tabView.getWebView() == mWeb) {
						mWeb.setDrawingCacheEnabled(true);
						Bitmap capture = mWeb.getDrawingCache();
						if(capture != null) tabView.setScreenShot(capture, i);
						mWeb.setDrawingCacheEnabled(false);
					}
				}
			} catch (Exception e) { }
		}
	}

	/** 탭 대한 url Load & Save**/
	public void handleNewIntent(Intent intent) {
		// Makes sure the browser state exists before the intent is handled.
		if(mCurrentView == null) initialize(); 
		String url = null;
		if(intent != null) url = intent.getDataString();
		int source = 0;
		if (intent != null && intent.getExtras() != null) {
			// The origin flag comes from an int extra keyed by this package name plus ".Origin"; 0
			// is used when the extra is absent.
			source = intent.getExtras().getInt(this.getPackageName() + ".Origin");
		}
		// Origin 1 loads the URL into the current tab; any other origin with a URL opens a new
		// visible tab.
		if(source == 1) {
			mCurrentView.loadUrl(url);
		} else if(url != null){
			// Local file URLs are refused with a toast; the URL is cleared before the tab opens.
			if (url.startsWith("file://")) {
				Sap_Toast.showToast(Sap_BrowserActivity.this, R.string.message_blocked_local);
				url = null;
			}

			String temp = url;
			newTab(temp, true);
			// Marks the tab as opened from an intent; deleteTab closes the activity if that shown
			// tab is closed before any other newTab call resets the flag.
			mIsNewIntent = true;
		}
	}

	/** 설정 용 변수 초기화**/
	private void closeSettingProcess(){
		// Each exit-time cleanup runs only when its own browser setting is on.
		if(Sap_Func.getBrowserSettingObject().isCache())
			Sap_Func.webViewTempFileClear(mContext);
		
		if(Sap_Func.getBrowserSettingObject().isClearHistoryExit())
			Sap_Func.clearHistory(mContext);
		
		if(Sap_Func.getBrowserSettingObject().isClearCookiesExit()) {
			// When cookies are cleared on exit, each tab's cache and history are cleared as well,
			// before the shared cookie store is emptied.
			if(mWebViews != null && mWebViews.size() > 0) {
				for(int i = 0; i < mWebViews.size(); i++) {
					if(mWebViews.get(i).getWebView() != null) {
						mWebViews.get(i).getWebView().clearCache(true);
						mWebViews.get(i).getWebView().clearHistory();
					}
				}
			}
			//기본 쿠키 삭제
			Sap_Func.clearCookies(mContext);
		}
		
		// Every tab's WebView is destroyed and the list is set to null, so no tab method may be
		// called after this; any exception during teardown is swallowed.
		try{
			if(mWebViews != null) {
				for(int i = 0; i < mWebViews.size(); i++){
					mWebViews.get(i).getWebView().destroy();
				}
				mWebViews = null;
			}
			
			if(mCurrentView != null){
				mCurrentView.getWebView().destroy();
				mCurrentView = null;
			}
			mMorePager = null;
			mMorePageAdapter = null;
			mBrowserMorePage1 = null;
			mBrowserMorePage2 = null;
			System.gc();
		}catch(Exception e){}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	
	/** 신규 작성탭 */
	protected synchronized void newTab(String url, boolean show)
	{
		// Opening any tab cancels the intent-tab marker that handleNewIntent sets after its own
		// newTab call.
		mIsNewIntent = false;
		Sap_WebView webView = new Sap_WebView(mActivity, url);
		// The new tab's position is the list size before it is added, which is its index once
		// appended.
		webView.setPosition(mWebViews.size());
		int test = mWebViews.size() - 1;

		//탭이 하나 있을 때 resume
		if(test == 0) webView.resumeTimers();
		mWebViews.add(webView);

		if(show){
			// A shown tab becomes the last index; a tab opened with show false is added behind the
			// current one without changing the visible tab.
			Sap_WebViewInfo.getInstance().setShowPosition(mWebViews.size() - 1);
			showTab(webView);
		}
		// 새 탭에 대한 캡쳐 작업
		currentTabCapture(webView.getWebView());

		try {
			// The tab counter on the first more page is updated in a try block, so any failure
			// there does not stop the tab from opening.
			mBrowserMorePage1.setTabCount(mWebViews.size());
		} catch(Exception e) { }
	}

	/** 해당 Index에 대한 삭제*/
	private synchronized void deleteTab(int position){
		// Removes the tab at position and keeps the shown index valid. A tab before the shown one
		// just shifts the index down by one. Closing the shown tab shows its right neighbour if
		// there is one, otherwise its left. The last remaining tab is discarded only if it has a
		// non-file URL; otherwise the activity closes.
		int current = Sap_WebViewInfo.getInstance().getShowPosition();
		if(position < mWebViews.size()){
			Sap_WebView web = mWebViews.get(position); if(web == null) return;

			// The closing tab's URL is saved under saveUrl unless it is a local file URL.
			if(web.getUrl() != null && !web.getUrl().startsWith("file://")) mEditPrefs.putString("saveUrl",web.getUrl()).apply();

			boolean getshown = web.isShown();
			// For example, with three tabs shown at 2, deleting 0 removes it and the shown index
			// becomes 1.
			if(current > position){
				mWebViews.remove(position);
				Sap_WebViewInfo.getInstance().setShowPosition(current -1);
				web.onDestroy();
			} else if(mWebViews.size() > position + 1){
				// For example, with three tabs shown at 1, deleting 1 shows tab 2, removes 1, and
				// tab 2's old content now sits at index 1.
				if(current == position){
					showTab(mWebViews.get(position + 1)); mWebViews.remove(position);
					Sap_WebViewInfo.getInstance().setShowPosition(position);
				}else mWebViews.remove(position);
				web.onDestroy();
			} else if(mWebViews.size() > 1){
				// Here position is the last index, so the left neighbour is shown; with two tabs
				// shown at 1, deleting 1 leaves index 0 shown.
				if(current == position){
					showTab(mWebViews.get(position - 1));
					mWebViews.remove(position);
					Sap_WebViewInfo.getInstance().setShowPosition(position - 1);
				}else mWebViews.remove(position);
				web.onDestroy();
			} else if(web.getUrl() != null && !web.getUrl().startsWith("file://")){
				mWebViews.remove(position);
				if(web != null){
					web.pauseTimers();
					web.onDestroy();
				}
				// With no tab left, mCurrentView is cleared, so the next onResume runs initialize
				// again.
				mCurrentView = null;
			} else {
				closeActivity();
			}
			// Closing the visible tab that an external intent opened also closes the activity.
			if(mIsNewIntent && getshown){
				mIsNewIntent = false;
				closeActivity();
			}
			try{
				mBrowserMorePage1.setTabCount(mWebViews.size());
			}catch(Exception e){}
		}
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			//탭 종료설정에 대한 버퍼 초기화
			if(!Sap_Func.getBrowserSettingObject().isRestoreClosed()){
				mCurrentView = null;
			for(int i = 0; i < mWebViews.size(); i++){
				if(mWebViews.get(i) != null) mWebViews.get(i).onDestroy();
			}
			mWebViews.clear();
			}
			finish();
		}return true;
	}
	
	@Override
	public void onBackPressed(){
		// Back closes the innermost layer first: find bar, then more layer, then page history,
		// then the current tab, and only then asks to exit.
		if(mPageFindSrhLayout != null && mPageFindSrhLayout.getVisibility() == View.VISIBLE) hideFindPage();
		else if(mMoreExpandLayout != null && mMoreExpandLayout.getVisibility() == View.VISIBLE) {
			controllLayerMore(false);
		}
		else if(mCurrentView != null){
			if(mCurrentView.canGoBack()){
				// When the current view is hidden, a custom fullscreen view is up, so back leaves
				// fullscreen instead of going back in history.
				if(!mCurrentView.isShown()) onHideCustomView();
				else mCurrentView.goBack();
			}else{
				if(mWebViews.size() > 1) {
					deleteTab( Sap_WebViewInfo.getInstance().getShowPosition() );
				} else {
					finishCheck();
				}
			}
		} else { 
			finishCheck();
		}
	}
	
	private void finishCheck(){
		long tempTime = System.currentTimeMillis();
		long intervalTime = tempTime - mBackPressedTime;

		// A second press within 1500 ms finishes. For example, presses at 10,000 and 11,200 ms are
		// 1,200 ms apart and exit; a gap of 2,000 ms shows the toast again and restarts the
		// window.
		if (0 <= intervalTime && FINSH_INTERVAL_TIME >= intervalTime) finish();
		else {
			mBackPressedTime = tempTime;
			Sap_Toast.showToast(this, R.string.cmn_finish_msg);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_MENU:
					// The hardware menu key toggles the more layer and is consumed on key down;
					// other keys go through normal dispatch.
					if (mMoreExpandLayout.getVisibility() == View.VISIBLE) controllLayerMore(false);
					else controllLayerMore(true); 
					return true;
				default: break;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	
	/** 탭 설정에 대한 List 저장 **/
	public void saveOpenTabs() {
		// With restore enabled, every tab URL that is not null is written as JSON to the tab file
		// that restoreOrNewTab reads on the next start.
		if(Sap_Func.getBrowserSettingObject().isRestoreClosed()){
			ArrayList<SapTabObject> save = new ArrayList<SapTabObject>();
			for(int i = 0; i < mWebViews.size(); i++){
				if(mWebViews.get(i).getUrl() != null) save.add(new SapTabObject(mWebViews.get(i).getUrl()));
			}
			String data = JsonUtils.JsonToString(new SapTabListObject(save) );
			Sap_FileUtil.writeCommonData("/.samplebrand_app/.tab/",".browser_tab.txt", data);
		}

		try{
		// The current tab is captured only when its show position is not the last index; any
		// failure, such as no current view, is ignored.
		if(Sap_WebViewInfo.getInstance().getShowPosition() < mWebViews.size() -1) currentTabCapture(mCurrentView.getWebView());
		}catch(Exception e){}
	}

	/** 검색어 또는 URL 로딩 **/
	void searchTheWeb(String query){
		// Null or empty queries are ignored. Anything containing about:blank loads exactly
		// about:blank. The query is kept as the keyword that fills the keyword bar at the next start.
		if(mCurrentView!=null && query!=null && !query.equals("")){
			Sap_Func.setPreferences(getBaseContext(), "search_keyword", query);
			// Any load still running is stopped before the new one starts.
			mCurrentView.stopLoading();
			if(query.contains("about:blank")){ mCurrentView.loadUrl("about:blank"); }
			else mCurrentView.loadUrl(Sap_Func.getCheckUrl(query));
		}
	}

	/** Search영역 노출 */
	@Override
	public void updateUrl(String mUrl) {
		if(mUrl != null) {
			mUrl = mUrl.replaceFirst("http://", "");
			if (mUrl.startsWith("file://")) mUrl = "";
			mSearch.setText(mUrl);
		}
	}
	
	/** 웹 프로그래스 바 */
	@Override
	public void updateProgress(int progress) {
		// Rising progress animates up from the current value; lower progress, as when a new load
		// starts, animates from 0 to the new value; an unchanged value does not animate.
		if(progress > mProgressBar.getProgress()) {
			ObjectAnimator mAnimation = ObjectAnimator.ofInt(mProgressBar, "progress", progress);
			mAnimation.setDuration(200);
			mAnimation.setInterpolator(new DecelerateInterpolator());
			mAnimation.start();
		} else if(progress < mProgressBar.getProgress()) {
			ObjectAnimator mAnimation = ObjectAnimator.ofInt(mProgressBar, "progress", 0, progress);
			mAnimation.setDuration(200);
			mAnimation.setInterpolator(new DecelerateInterpolator());
			mAnimation.start();
		}
		// At 100 the bar is reset and hidden after 200 ms, the same length as the animation, and
		// the icon switches back to refresh; below 100 the bar stays visible with the stop icon.
		if(progress >= 100) {
			new Handler().postDelayed(new Runnable() {
			    @Override
			    public void run() {
			    	mProgressBar.setMax(100);
					mProgressBar.setProgress(0);
			    	mProgressBar.setVisibility(View.GONE);
			        setIsFinishedLoading();
			    }
			}, 200);
		}
		else {
			mProgressBar.setVisibility(View.VISIBLE);
			setIsLoading();
		} 
	}

	/**
	 * Incognito state read by the layout methods; it is false until setIncognito is called.
	 */
	private boolean isIncognitoFlag = false;
	
	/** 시크릿 시작시 **/
	public void setIncognito(boolean isIncognito) { isIncognitoFlag = isIncognito; }
	
	/** 시크릿 탭 에 대한 check **/
	public boolean isIncognito() { return isIncognitoFlag; }
	
	/** mWebViews Return **/
	public List<Sap_WebView> getWebViews() { return mWebViews; }
	
	/** QR 코드 **/
	public void openQrCode() {
		// From API 23 the camera permission is checked first; without it a request is made, and
		// onRequestPermissionsResult starts the scan once it is granted.
		if(Build.VERSION.SDK_INT >= 23){
			if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
				requestPermissions(new String[]{Manifest.permission.CAMERA}, 11001);
			}else{ IntentIntegrator.initiateScan(mActivity); }
		}else{ IntentIntegrator.initiateScan(mActivity); }
	}
	
	/** VOICE SEARCH **/
	public void openVoiceSearch() {
		// Same pattern as openQrCode for the microphone; the speech screen's text comes back
		// through onActivityResult.
		if(Build.VERSION.SDK_INT >= 23){
			if(checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
				requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 11002);
			}else{
				Intent speechIntent = new Intent(this, Sap_SpeechActivity.class);
				startActivityForResult(speechIntent, 1200);
			}
		}else{
			Intent speechIntent = new Intent(this, Sap_SpeechActivity.class);
			startActivityForResult(speechIntent, 1200);
		}
	}
	
	/** CAPTURE **/
	public void openCapture() {
		// Capture needs a current tab; without one only a failure toast is shown.
		if(mCurrentView != null) {
			mCaptureDialog = new Sap_Capture_Dialog(this);
			mCaptureDialog.setCurrentCaptureClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCaptureCurrent();
				}
			});
			mCaptureDialog.setAllCaptureClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCaptureAll();
				}
			});
			mCaptureDialog.show();
		} else Sap_Toast.showToast(getBaseContext(), getString(R.string.capture_failed));
	}
	
	/** Current Capture **/
	boolean isOverlapCurrentCapture = false;
	final void setCaptureCurrent() {
		try {
        	// While this flag is set, further current-page capture requests do nothing; setting it
        	// here prevents two tasks from running at once.
        	if(!isOverlapCurrentCapture) {
        		isOverlapCurrentCapture = true;
        		new CaptureCurrentTask(this).execute();
        	}
        } catch (Exception e) {
        	Sap_Toast.showToast(getBaseContext(), getString(R.string.capture_failed));
        }
    }
	
	boolean isOverlapAllCapture = false;
	final void setCaptureAll(){
		try { 
			if(!isOverlapAllCapture){
				// The progress dialog is shown and the WebView resized to full content height
				// first; the capture task starts 500 ms later with that height.
				showProgressDialog();
				isOverlapAllCapture = true;
				final int height = allViewCaptureCheckLayoutHeight();
            	new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						new AllCaptureTask(Sap_BrowserActivity.this).execute(height);
					}
				}, 500);
        	}
		} catch(Exception e) { Sap_Toast.showToast(getBaseContext(), getString(R.string.capture_failed)); }
	}
	private int allViewCaptureCheckLayoutHeight() {
		// The on-screen content height is the content height times the scale, capped at 20000 px.
		// For example, 3000 at scale 2.5 gives 7500, while 10000 at 2.5 would be 25000 and becomes
		// 20000.
		int contentHeight = (int) (mCurrentView.getWebView().getContentHeight() * mCurrentView.getWebView().getScale());
		int deviceHeight = 20000;
		if(contentHeight > deviceHeight) contentHeight = deviceHeight;
		// The WebView is given the full content height and its drawing cache is enabled, so the
		// whole page can be drawn for the capture task.
		mCurrentView.getWebView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
	   mCurrentView.getWebView().setDrawingCacheEnabled(true);
	   return contentHeight;
	}
	
	public void showProgressDialog() { 
		// One dialog is created lazily and reused; show is skipped while it is already showing.
		if(mProgressDialog == null) mProgressDialog = new Sap_Progress_Dialog(this);
		if(mProgressDialog != null && !mProgressDialog.isShowing()) mProgressDialog.show();
	}
	
	public void hideProgressDialog() { 
		if(mProgressDialog != null && mProgressDialog.isShowing()) 
			mProgressDialog.dismiss();
	}
	
	/** 메모 생성 **/
	public void openComment() {
		if(mCurrentView == null || mCurrentView.getUrl() == null) return;
		String homeUrl = mCurrentView.getUrl();
		// Pages already under the memo path are refused with a toast instead of loading the memo
		// list again.
		if(homeUrl.contains("/app/memo/")) Sap_Toast.showToast(getBaseContext(), getString(R.string.memo_page));
		else {
			// The memo list opens only after the page has finished loading. The device ID joined
			// with "|" and the page URL goes through Sap_Func.keysec, and the result, the page's
			// meta text and its title are each URL-encoded into the query.
			if(mCurrentView.isPageFinished()){
				String mDeviceID = Sap_Func.getdeviceid(Sap_BrowserActivity.this)+"|"+mCurrentView.getUrl();
				mDeviceID = Sap_Func.keysec(getBaseContext(), mDeviceID, true);
				String url = "https://t.samplebrand.example/app/memo/list.do?"
	        		+"v="+ URLEncoder.encode(mDeviceID)
					+"&mt="+ URLEncoder.encode(mCurrentView.getHtmlMeta())
	        		+"&ht="+ URLEncoder.encode(mCurrentView.getHtmlTitle());
				mCurrentView.loadUrl(url);
			} else Sap_Toast.showToast(getBaseContext(), getString(R.string.memo_page_connection_failure_msg));
		}
	}
	
	/** 홈화면추가 **/
	@TargetApi(Build.VERSION_CODES.O)
	public void addHomeScreen() {
		try {
			if(mCurrentView == null) { Sap_Toast.showToast(this, getResources().getString(R.string.home_faile_msg)); return; }
			// The shortcut opens the main activity with the current URL in the search_keyword
			// extra.
			Intent shortcutIntent = new Intent(getApplicationContext(), Sap_MainActivity.class);
		    shortcutIntent.putExtra("search_keyword", mCurrentView.getUrl() );
		    shortcutIntent.setAction(Intent.ACTION_MAIN);
		    
		    String shortcutTitle = "";

		    // An empty page title becomes "Untitled"; the title is both the shortcut's label and,
		    // from API 26, its ID, so two pages with the same title share one ID.
		    if( mCurrentView.getTitle().isEmpty() ) shortcutTitle = "Untitled";
		    else shortcutTitle = mCurrentView.getTitle();

		    Bitmap mIcon = null;
		    BitmapDrawable mD = (BitmapDrawable) getResources().getDrawable(R.drawable.huvle_logo_sub);
			
			// The favicon becomes a 144x144 icon only when there is a favicon, a URL, and the URL
			// lacks the brand substring; every other case uses the bundled logo at the same size.
			if( mCurrentView.getFavicon() != null ){
				if(mCurrentView.getUrl() == null ){
					mIcon = Bitmap.createScaledBitmap(mD.getBitmap(), 144, 144, false);
				} else {
					if(!mCurrentView.getUrl().contains("samplebrand")){
						mIcon = Bitmap.createScaledBitmap(mCurrentView.getFavicon(), 144, 144, false);
					} else {
						mIcon = Bitmap.createScaledBitmap(mD.getBitmap(), 144, 144, false);
					}
				}
			} else mIcon = Bitmap.createScaledBitmap(mD.getBitmap(), 144, 144, false);

			// API 26 and later ask ShortcutManager for a pinned shortcut, and a refused or
			// unsupported request gives a failure toast. Older versions send the launcher install
			// broadcast with duplicates disabled.
			if(Build.VERSION.SDK_INT >= 26){
				ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

				if( shortcutManager.isRequestPinShortcutSupported()){
					ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(this, shortcutTitle)
						.setShortLabel(shortcutTitle)
						.setIcon(Icon.createWithBitmap(mIcon))
						.setIntent(shortcutIntent).build();

							Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo);
							PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, pinnedShortcutCallbackIntent, 0);
							if(!shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.getIntentSender())){
								Sap_Toast.showToast(this, getResources().getString(R.string.home_faile_msg));
							}
						}else Sap_Toast.showToast(this, getResources().getString(R.string.home_faile_msg));
			}
			else {
		    Intent intent = new Intent();
		    intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		    intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutTitle);
		    intent.putExtra("duplicate", false);
		    intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, mIcon);
		    intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		    sendBroadcast(intent);
			}
		} catch(Exception e) {
			Sap_Toast.showToast(this, getResources().getString(R.string.home_faile_msg));
		}
	}
	
	/** 다운로드 **/
	public void openDownload() { startActivity(new Intent(this, Sap_DownloadActivity.class)); }
	
	/** 저장된 페이지 **/
	public void openHistoryBookmarks(String currentPage) {
		Intent intent = new Intent(this, Sap_HistoryBookmarksActivity.class);
		// The history and bookmarks screen opens on the page named by currentPage; the URL it
		// picks comes back as request 1003.
		intent.putExtra("CurrentItem", currentPage);
		startActivityForResult(intent, 1003);
	}
	
	/** 검색 실행 */
	public void openBrowserSearch() {
		Intent intent = new Intent(this, Sap_BrowserSearchActivity.class);
		// The search screen receives the current text and incognito flag, and opens with no
		// transition animation; its result comes back as request 1010.
		intent.putExtra("extra_search_text", mSearch.getText().toString());
		intent.putExtra("extra_incognitoflag", isIncognito());
		startActivityForResult(intent, 1010);
		overridePendingTransition(0, 0);
	}
	
	/** 현재 페이지 **/
	public void openPageInfo() {
		// Before page info opens, the current tab is captured so its thumbnail is fresh. The tab
		// list is then handed over through Sap_WebViewInfo, and the screen may reorder or remove
		// tabs before returning as request 1004.
		mKeywordBtnGroupLayout.setVisibility(View.GONE);
		
		// 현재 탭에 대한 캡쳐 작업
		try {
			WebView mWeb = mCurrentView.getWebView();
			if(mWeb != null) {
				Sap_WebViewInfo.getInstance().setViewPagerWidth(mWeb.getWidth() / 5 * 3);
				Sap_WebViewInfo.getInstance().setViewPagerHeight(mWeb.getHeight() / 5 * 3);
				for(int i = 0; i < mWebViews.size(); i++){
					Sap_WebView tabView = mWebViews.get(i);
					if(tabView.getWebView() == mWeb) {
						mWeb.setDrawingCacheEnabled(true);
						Bitmap capture = mWeb.getDrawingCache();
						if(capture != null) tabView.setScreenShot(capture, i);
						mWeb.setDrawingCacheEnabled(false);
					}
				}
			}
		} catch (Exception e) { }
		
		Intent intent = new Intent(mContext, Sap_PageInfoActivity.class);
		intent.putExtra("extra_incognito_type", isIncognito());
		Sap_WebViewInfo.getInstance().setWebViews(mWebViews);
		startActivityForResult(intent, 1004);
		overridePendingTransition(R.anim.ani_zoomin_start, R.anim.ani_zoomin_end);
	}
	
	/** Secret 홈화면 이동 Act **/
	public void landingIncognitoActivity() {
		startActivity(new Intent(this, Sap_IncognitoActivity.class));
		finish();
	}
	
	/** 일반 Act **/
	public void landingNormalActivity() {
		startActivity(new Intent(this, Sap_MainActivity.class));
		finish();
	}
	
	/** 링크 복사 **/
	@SuppressLint("NewApi")
	public void copyLink() {
		// Local file URLs are never copied or shared.
		if(mCurrentView != null && !mCurrentView.getUrl().startsWith("file://")){
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("label", mCurrentView.getUrl().toString());
			clipboard.setPrimaryClip(clip);
		}
	}
	
	/** 공유 **/
	public void shareContent() {
		if(!mCurrentView.getUrl().startsWith("file://")){
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, mCurrentView.getTitle());
			intent.putExtra(Intent.EXTRA_TEXT, mCurrentView.getUrl());
			startActivity(Intent.createChooser(intent, getResources().getString(R.string.dialog_title_share)));
		}
	}
	
	/** 북마크 저장 **/
	final void addBookmarks() {
		// The bookmark stores the URL, title and current time; the manager's return value picks
		// between the added and already-added toasts, so a duplicate is reported rather than saved
		// twice.
		if(!mCurrentView.getUrl().startsWith("file://")){
			Sap_HistoryItem bookmarkItem = new Sap_HistoryItem(mCurrentView.getUrl(), mCurrentView.getTitle(), System.currentTimeMillis());
		    if(mBookmarkManager.addBookmark(bookmarkItem))
		    	Sap_Toast.showToast(mContext, R.string.sap_bookmark_add);
		    else Sap_Toast.showToast(mContext, R.string.sap_bookmark_already_add);
		}
	}	
	
	/** Web View File Action  **/
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// The callback is held until the chooser returns as request code 1, where it is answered
		// once and cleared.
		mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		startActivityForResult(
				Intent.createChooser(i, getString(R.string.title_file_chooser)), 1);
	}
	
	@Override
	protected void onActivityResult( final int requestCode, final int resultCode, final Intent intent) {
		if( requestCode == 1) {
			if (null == mUploadMessage) return; 
			// -1 is Activity.RESULT_OK; a cancelled pick or missing intent answers the page with
			// null so the upload request still completes.
			Uri result = (intent == null || resultCode != -1) ? null : intent.getData();
			mUploadMessage.onReceiveValue(result); mUploadMessage = null;
		} else if( requestCode == 1001){
			// A scan with content is saved to QR history and searched; otherwise a URL passed back
			// in the extra_qrcode_result extra is searched.
			IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
			if (result.getContents() != null) {
				String qrGet = result.getContents(); 
				saveQRCodeHistory(qrGet, result.getFormatName());
				searchTheWeb(qrGet);
			}else if(intent != null){
				String url = intent.getStringExtra("extra_qrcode_result");
				searchTheWeb(url);
			}
		} else if(requestCode == 1200){
			if(intent != null){
				// The spoken text is URL-encoded, left as is if encoding fails, and appended to
				// the search prefix chosen in initializePreferences.
				String url = intent.getStringExtra("resultSpeech"); try{ url = URLEncoder.encode(url, "UTF-8");}catch(Exception e){}
				searchTheWeb(mSearchText + url);
			}
		} else if(requestCode == 1003){
			if(intent != null){
				String url = intent.getStringExtra("url");
				String newTab = intent.getStringExtra("newTab");
				if ((url != null) && !"".equals(url)) {
					// "Y" in the newTab extra opens the URL in a new visible tab; any other value
					// loads it into the current tab.
					if ( "Y".equals(newTab) ) newTab(url, true);
					else mCurrentView.loadUrl(url);
				}
			}
		} else if(requestCode == 1004){
			// The list is taken back from the singleton because page info may have closed or
			// reordered tabs.
			mWebViews = Sap_WebViewInfo.getInstance().getWebViews();
			try{
				mBrowserMorePage1.setTabCount(mWebViews.size());
			}catch(Exception e){}
			
			if(intent != null){
				String _openNewTab = intent.getStringExtra("extra_page_result_newtab");
				// A newtab result opens the home page in a fresh tab and skips restoring the shown
				// position.
				if(_openNewTab != null && _openNewTab.equals("newtab")) {
					newTab(Sap_Func.getBrowserSettingObject().getHome(), true);
					return;
				}
			}

			if(mWebViews != null && mWebViews.size() > 0){
				int current = Sap_WebViewInfo.getInstance().getShowPosition();
				// The saved show position is used when it still exists; otherwise the last tab is
				// shown, and an empty list gets a new home tab.
				if(mWebViews.size() > current){
					try{showTab(mWebViews.get(Sap_WebViewInfo.getInstance().getShowPosition()));}catch(Exception e){}
				}else{
					try{showTab(mWebViews.get(mWebViews.size() -1)); }catch(Exception e){}
				}
			} else newTab(Sap_Func.getBrowserSettingObject().getHome(), true);//new tab

		} else if(requestCode == 1010){
			// Focus leaves the search field first, so returning from the search screen does not
			// trigger openBrowserSearch again through the focus listener.
			mSearch.clearFocus();
			if(intent != null){
				// Result code 0 carries a URL to open, with the same newTab rule as above; result
				// code 1 carries text to search in the current tab.
				if (resultCode == 0) {
					String url = intent.getStringExtra("url");
					String newTab = intent.getStringExtra("newTab");
					if ((url != null) && !"".equals(url)) {
						if ( "Y".equals(newTab) ) newTab(url, true);
						else mCurrentView.loadUrl(url);
					}
				}else if (resultCode == 1) {
					String searchText = intent.getStringExtra("searchText");
					if ((searchText != null) && !"".equals(searchText)) {
						searchTheWeb(searchText);
						if(mCurrentView != null) mCurrentView.requestFocus();
					}
				}
			}
		}
	}

	/** QR List 저장 **/
	private void saveQRCodeHistory(String qrData, String scanTime){
		// Appends one entry with the scanned text, the current time and the value passed as
		// scanTime (the caller passes the barcode format name), then stores the whole list back in
		// the manager.
		ArrayList<QRCodeObject> tempList = QRCodeManager.getInstance().getQRList();
		 tempList.add( new QRCodeObject( qrData, Sap_Utils.getCurrentTime(), scanTime ) );
		QRCodeManager.getInstance().setQRList(tempList);
	}
	
	/** Long Press Callback **/
	@Override
	public void onLongPress() {
		if (mClickHandler == null) mClickHandler = new Sap_ClickHandler(mContext);
		Message msg = mClickHandler.obtainMessage();

		if (msg != null) msg.setTarget(mClickHandler);
		if(mCurrentView.getWebView() != null) {
			// The click handler receives the image URL for an image hit and the focused link's
			// href otherwise, via the same message.
			if (mCurrentView.getWebView().getHitTestResult().getType() == WebView.HitTestResult.IMAGE_TYPE) {
				mCurrentView.getWebView().requestImageRef(msg);
			} else mCurrentView.getWebView().requestFocusNodeHref(msg);
		}
	}
	
	/** FullScreen CallBack **/
	@Override
	public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
		if (view == null) return;

		// If a custom view is already showing, the new request is declined at once by calling its
		// callback, so only one fullscreen view exists.
		if (mCustomView != null && callback != null) {
			callback.onCustomViewHidden();
		} else {
			view.setKeepScreenOn(true);
			// The orientation is saved so onHideCustomView can restore it; the web view is hidden
			// while the holder covers the window's decor view.
			mOriginalOrientation = getRequestedOrientation(); 
			FrameLayout decor = (FrameLayout) getWindow().getDecorView();
			mFullscreenContainer = new FullscreenHolder(Sap_BrowserActivity.this);
			mCustomView = view;
			mFullscreenContainer.addView(mCustomView, COVER_SCREEN_PARAMS);
			decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
			setFullscreen(true);
			mCurrentView.setVisibility(View.GONE);
			
			// When the focused child is a VideoView, the end or failure of playback leaves
			// fullscreen through VideoCompletionListener.
			if (view instanceof FrameLayout) {
				if (((FrameLayout) view).getFocusedChild() instanceof VideoView) {
					mVideoView = (VideoView) ((FrameLayout) view).getFocusedChild();
					mVideoView.setOnErrorListener(new VideoCompletionListener());
					mVideoView.setOnCompletionListener(new VideoCompletionListener());
				}
			}
			mCustomViewCallback = callback;
		}
	}
	
	@Override
	public void onHideCustomView() {
		// Does nothing unless a custom view, its callback and a current tab all exist; it undoes
		// onShowCustomView in reverse order.
		if(mCustomView == null || mCustomViewCallback == null || mCurrentView == null) return;
		mCurrentView.setVisibility(View.VISIBLE);
		mCustomView.setKeepScreenOn(false);
		setFullscreen(false);
		FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
		if(decorView != null) {
			decorView.removeView(mFullscreenContainer);
		}
		// The callback is told the view is hidden only below KitKat, and any error it throws is
		// ignored.
		if (API < Build.VERSION_CODES.KITKAT) {
			try {
				mCustomViewCallback.onCustomViewHidden();
			} catch (Throwable e) {}
		}
		mFullscreenContainer = null;
		mCustomView = null;
		if (mVideoView != null) {
			mVideoView.setOnErrorListener(null);
			mVideoView.setOnCompletionListener(null);
			mVideoView = null;
		}
		this.setRequestedOrientation(mOriginalOrientation);
	}

	/** 풀스크린 **/
	public void setFullscreen(boolean enabled) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if (enabled) {
			// Only FLAG_FULLSCREEN is toggled; all other window flags are kept by OR-ing it in or
			// masking it out.
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
			if (mCustomView != null) {
				mCustomView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			} else {
				mBrowserFrame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
		win.setAttributes(winParams);
	}

	/** 비디오 표시 **/
	@Override
	public Bitmap getDefaultVideoPoster() {
		// The default play icon is decoded once and reused for every later poster request.
		if (mDefaultVideoPoster == null) {
			mDefaultVideoPoster = BitmapFactory.decodeResource(
					this.getResources(), android.R.drawable.ic_media_play);
		}
		return mDefaultVideoPoster;
	}

	/** 비디오 로딩시 표시 **/
	@Override
	@SuppressLint("InflateParams")
	public View getVideoLoadingProgressView() {
		// The loading view is inflated once without a parent and reused.
		if (mVideoProgressView == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			mVideoProgressView = inflater.inflate(R.layout.lay_sap_video_loading_progress, null);
		}
		return mVideoProgressView;
	}
	
	@Override
	public void onCreateWindow(boolean isUserGesture, Message resultMsg) {
    }

	@Override
	public Activity getActivity() { return mActivity; }
	@Override
	public void showActionBar() {
		// The bar slides down only if find-in-page is off, the bar is hidden, and the
		// URLSEARCH_DISPLAY preference is on; keyword buttons reappear only if any exist.
		if(!mFindInPageFlag && mActionBar != null && !isActionBarShowing() && Sap_Func.getvalueB(getBaseContext(), "URLSEARCH_DISPLAY")){
			mActionBar.startAnimation(mDownAnimation);
			if(mKeywordBtnGroupLayout != null 
				&& mKeywordBtnGroupLayout.getVisibility() == View.GONE 
				&& mKeywordBtnGroup != null 
				&& mKeywordBtnGroup.getChildCount() > 0){ 
				mKeywordBtnGroupLayout.setVisibility(View.VISIBLE);
			}
			mIsActionBarStateFlag = true;
		}
	}
	@Override
	public void hideActionBar() {
		// Hiding also hides the keyword buttons; the state flag is what isActionBarShowing
		// reports.
		if(mActionBar != null && isActionBarShowing()) {
			mActionBar.startAnimation(mUpAnimation);
			if(mKeywordBtnGroupLayout != null && mKeywordBtnGroupLayout.getVisibility() == View.VISIBLE){
				mKeywordBtnGroupLayout.setVisibility(View.GONE);
			}
			mIsActionBarStateFlag = false;
		}
	}
	
	/** ActionBar를 height 만큼 위로 이동시키는 애니메이션 **/
	private Animation makeAnimation(final int height) {
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// The start value is re-read every frame, so each frame moves the bar part of the
				// remaining distance and reaches -height at the end. For example, with height 120
				// from rest, t 0.5 puts it at -60, and t 1 at -120.
				float start = mActionBar.getTranslationY();
				mActionBar.setTranslationY(start + (-height - start) * interpolatedTime);
			}
		};
		a.setDuration(500);
		return a;
	}

	@Override
	public void longClickPage(String url) {

		int dialog = 0;
		WebView.HitTestResult result = null;
		if (mCurrentView.getWebView() != null) {
			result = mCurrentView.getWebView().getHitTestResult();
		}

		// Nothing happens without a URL or a hit-test result.
		if (url == null || result == null) {
			return;
		}

		// Dialog type 200 is passed for images and 100 for everything else.
		if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
			dialog = 200;
			longClickPopup(url, dialog);
		} else {
			dialog = 100;
			longClickPopup(url, dialog);
		}

	}

	private void longClickPopup(final String url, int Dialog) {

		// URLs starting with javascript:, in any letter case, get no dialog.
		if(url.toLowerCase().indexOf("javascript:") != 0) {
			mLongTabDialog = new Sap_WebLongTab_Dialog(Sap_BrowserActivity.this, Dialog, url);
			// New tab opens the link behind the current one; open tab opens it and switches to it.
			mLongTabDialog.setNewTabClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) { mLongTabDialog.dismiss(); newTab(url, false); }
			});

			mLongTabDialog.setOpenTabClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) { mLongTabDialog.dismiss(); newTab(url, true); }
			});
			mLongTabDialog.setDownloadClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) { mLongTabDialog.dismiss(); Sap_Utils.downloadDialog(Sap_BrowserActivity.this, url); }
			});
			mLongTabDialog.setCopyClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mLongTabDialog.dismiss();
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("label", url.toString() );
					clipboard.setPrimaryClip(clip);
				}
			});

			mLongTabDialog.show();
		}
	}
	
	Drawable mIcon;
	public void setIsLoading() { 
		mIcon = mDeleteIcon; 
		mSearch.setCompoundDrawables(null, null, mDeleteIcon, null);
	}
	public void setIsFinishedLoading() {
		mIcon = mRefreshIcon; 
		mSearch.setCompoundDrawables(null, null, mRefreshIcon, null);
	}
	public void refreshOrStop() {
		if(mCurrentView != null) {
			// Below 100% the icon stops loading; at 100 it reloads, matching the stop or refresh
			// icon set by updateProgress.
			if(mCurrentView.getProgress() < 100) mCurrentView.stopLoading();
            else mCurrentView.reload();
		}
	}
	@Override
	public boolean isActionBarShowing() { return ((mActionBar  != null) && mIsActionBarStateFlag); }
	
	public void closeActivity(){
		finish();
	}
	
	OnClickListener btnClicked = new OnClickListener() {
		@Override public void onClick(View v) {
			}
		};

	public void urlrefresh(String keyword){
		// The keyword is stored even when null; searchTheWeb runs only for a non-null keyword and
		// itself ignores empty text.
		Sap_Func.setPreferences(this.getBaseContext(), "search_keyword", keyword);
		if(keyword != null) searchTheWeb(keyword);
	}
		 

	/** The more menu's two pages. */
	class PagerAdapter extends FragmentPagerAdapter {
		PagerAdapter(Context context, FragmentManager fm) { super(fm); }

		@Override
		public Fragment getItem(int position) {
			// Returns the two fragments built in setBottomPageAdapter: index 0 gives page one and
			// any other index gives page two.
			return position == FRAGMENT_ITEM_1 ? mBrowserMorePage1 : mBrowserMorePage2;
		}

		@Override
		public int getCount() { return MAX_FRAGMENT; }
	}

	/** A fullscreen video that ends or fails leaves fullscreen. */
	class VideoCompletionListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
		@Override
		public void onCompletion(MediaPlayer mp) { onHideCustomView(); }

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// Returning true marks the playback error as handled after leaving fullscreen.
			onHideCustomView();
			return true;
		}
	}
}
