/*
 * An Android screen that shows a browser's advanced options as checkboxes, loads them from a
 * shared settings object and saves the whole object again each time any checkbox changes. Tapping
 * a row flips its checkbox, which fires the checked-change listener that does the saving. History
 * and cookie clearing run on a worker thread after a confirmation dialog, and a Handler built on
 * the main thread posts the finishing toast. Tapping the version row ten times in a row reveals a
 * sync row that starts a background service, and onResume later closes the progress dialog that
 * sync opened. onCreate must build the views in setLayout and fetch mBrowSetObj in initPreferences
 * before initAdvancedSetting reads and writes them.
 */
package com.welrilio.sap.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_WebConfirm_Dialog;
import com.welrilio.sap.service.BaseRequestService;
import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Progress_Dialog;
import com.welrilio.sap.utils.Sap_Toast;

@SuppressLint("NewApi")
public class Sap_AdvancedSettingsActivity extends Activity
{
	/**
	 * 브라우저 셋팅 동기화 항목을 보여주기위해 버전 항목을 클릭이 몇번 들어오는지 카운트
	 */
	int mClickCheckCount = 0;
	/**
	 * 메뉴에 뜨는 브라우저 세팅 즉, 고급설정 항목
	 */
	private TextView mTitleTxt;
	/**
	 * Shows the underlined "version(app name)" text built in initSettingLayout.
	 */
	private TextView mAppVersionTxt;
	/**
	 * Stays hidden until showSyncItem runs after enough taps on the version row, and hideSyncItem
	 * hides it again after a sync starts.
	 */
	private RelativeLayout mAppSyncLayout;
	protected RelativeLayout mAppVersionCheckLayout;
	
	/**
	 * One settings instance taken from Sap_Func; each checkbox change edits a field here and then
	 * writes the whole object back.
	 */
	BrowserSettingObject mBrowSetObj;

	CheckBox mCBDelTempFile;
	CheckBox mCBClearHistoryExit;
	CheckBox mCBClearCookiesExit;
	CheckBox mCBImageBlock;
	CheckBox mCBStartTab;
	CheckBox mCBCookiesPermission;
	CheckBox mCBIncognitoCookiesPermission;
	private Sap_Progress_Dialog mProgressDialog;
	/**
	 * Shared by the history, cookie and sync dialogs; each confirm call replaces the reference, so
	 * hideConfirmDialog only reaches the most recent one.
	 */
	public Sap_WebConfirm_Dialog mConfirmDialog;
	
	/**
	 * Set true only after the sync service is started, so onResume closes the progress dialog only
	 * when it was opened for a sync.
	 */
	public boolean mStartPackageFlag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lay_sap_advanced_settings);
		
		setTitle();
		setLayout();

		initPreferences();
		initAdvancedSetting();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Both checks are needed: the flag alone could be left over, and a dialog shown for
		// another reason is left open. Resetting the flag stops later resumes from acting again.
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{
			if(mStartPackageFlag == true)
			{
				hideProgressDialog();
				mStartPackageFlag = false;
			}
		}
	}
	
	private void setTitle()
	{
		findViewById(R.id.sap_title_back_btn).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		mTitleTxt = (TextView)findViewById(R.id.sap_title_txt);
		mTitleTxt.setText(R.string.advanced);
		findViewById(R.id.sap_title_delete_btn).setVisibility(View.GONE);
	}
	private void setLayout()
	{
		// Every row shares one click listener, which works out the action from the view id.
		findViewById(R.id.advanced_del_temp_file_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_clear_history_exit_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_clear_cookies_exit_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_image_block_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_cookies_permission_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_clear_history_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_start_tab_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_clear_cookies_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_incognito_cookies_permission_layout).setOnClickListener(mAdvancedSettingClickListener);
		findViewById(R.id.advanced_clear_cache_layout).setOnClickListener(mAdvancedSettingClickListener);

		mCBDelTempFile = (CheckBox)findViewById(R.id.advanced_checkbox_de_temp_file);
		mCBClearHistoryExit = (CheckBox)findViewById(R.id.advanced_checkbox_clear_history_exit);
		mCBClearCookiesExit = (CheckBox)findViewById(R.id.advanced_checkbox_clear_cookies_exit);
		mCBImageBlock = (CheckBox)findViewById(R.id.advanced_checkbox_image_block);
		mCBCookiesPermission = (CheckBox)findViewById(R.id.advanced_checkbox_cookies_permission);
		mCBStartTab = (CheckBox)findViewById(R.id.advanced_checkbox_start_tab);
		mCBIncognitoCookiesPermission = (CheckBox)findViewById(R.id.advanced_checkbox_incognito_cookies_permission);

		// All checkboxes share one listener that saves the settings, so a tap on the row (which
		// calls setChecked) and a tap on the checkbox itself both end up saved.
		mCBDelTempFile.setOnCheckedChangeListener(mCheckBoxCheckedListener);
		mCBClearHistoryExit.setOnCheckedChangeListener(mCheckBoxCheckedListener);
		mCBClearCookiesExit.setOnCheckedChangeListener(mCheckBoxCheckedListener);
		mCBImageBlock.setOnCheckedChangeListener(mCheckBoxCheckedListener);
		mCBCookiesPermission.setOnCheckedChangeListener(mCheckBoxCheckedListener);
		mCBStartTab.setOnCheckedChangeListener(mCheckBoxCheckedListener);
		mCBIncognitoCookiesPermission.setOnCheckedChangeListener(mCheckBoxCheckedListener);
		
		mAppVersionCheckLayout = (RelativeLayout) findViewById(R.id.advanced_lay_version);
		mAppVersionCheckLayout.setOnClickListener(mAdvancedSettingClickListener);
		
		mAppVersionTxt = (TextView) findViewById(R.id.advanced_setting_version_txt);
		mAppSyncLayout = (RelativeLayout) findViewById(R.id.advanced_setting_sync_layout);
		mAppSyncLayout.setOnClickListener(mAdvancedSettingClickListener);
	}

	private void initPreferences()
	{
		mBrowSetObj = Sap_Func.getBrowserSettingObject();
		// MessageHandler calls Handler's no-argument constructor, so it binds to the looper of the
		// thread running onCreate, the main thread; the worker threads in clearHistory and
		// clearCookies post to it so their toasts appear on the UI thread.
		messageHandler = new MessageHandler(Sap_AdvancedSettingsActivity.this);
	}

	private void setWindowFullScreen(boolean enable)
	{
		// true adds FLAG_FULLSCREEN to the window, false removes it.
		if(enable)
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
					, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		else
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	private void initAdvancedSetting()
	{
		// setChecked fires mCheckBoxCheckedListener whenever the value differs from the layout
		// default, so loading can save the value it just read back into the settings object.
		mCBDelTempFile.setChecked(mBrowSetObj.isCache());
		mCBClearHistoryExit.setChecked(mBrowSetObj.isClearHistoryExit());
		mCBClearCookiesExit.setChecked(mBrowSetObj.isClearCookiesExit());
		mCBImageBlock.setChecked(mBrowSetObj.isBlockImages());
		mCBCookiesPermission.setChecked(mBrowSetObj.isCookies());
		mCBStartTab.setChecked(mBrowSetObj.isRestoreClosed());
		mCBIncognitoCookiesPermission.setChecked(mBrowSetObj.isIncognitoCookies());
		initSettingLayout();
	}
	/**
	 * 버전 및 앱 이름 정보를 표시하는 함수
	 */
	private void initSettingLayout()
	{
		// Any exception, including a failed cast if the label is not a plain String, falls back to
		// showing the package name.
		String applicationName = null;
		try
		{
			applicationName = (String)this.getPackageManager().getApplicationLabel(this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES));
		}
		catch(Exception e)
		{
			applicationName = this.getPackageName();
		}
		
		// For example, a version name of 1.2.0 and a label of Sap show as an underlined
		// "1.2.0(Sap)".
		setHtmlUTag(mAppVersionTxt, Sap_Func.getVersionname()+"("+applicationName+")");
	}
	final void showSyncItem()
	{
		// Drops the version row's bottom margin so the sync row sits right under it. The cast
		// holds only while the row's parent is a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAppVersionCheckLayout.getLayoutParams();
		params.bottomMargin = 0;
		mAppVersionCheckLayout.setLayoutParams(params);
		mAppSyncLayout.setVisibility(View.VISIBLE);
	}
	final void hideSyncItem()
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAppVersionCheckLayout.getLayoutParams();
		// Puts back a 40dp gap under the version row once the sync row is gone, e.g. 80 pixels at
		// density 2.0.
		params.bottomMargin = dipsToPixels(40);
		mAppVersionCheckLayout.setLayoutParams(params);
		mAppSyncLayout.setVisibility(View.GONE);
	}
	private OnClickListener mAdvancedSettingClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// A tap on any other row resets the counter, so the ten version-row taps must come
			// with no other row tapped in between.
			if(v.getId() != R.id.advanced_lay_version)
			{
				mClickCheckCount = 0;
			}
			
			if(v.getId() == R.id.advanced_del_temp_file_layout)
			{
				mCBDelTempFile.setChecked((mCBDelTempFile.isChecked()?false:true));
			}
			else if(v.getId() == R.id.advanced_clear_history_exit_layout)
			{
				mCBClearHistoryExit.setChecked((mCBClearHistoryExit.isChecked()?false:true));
			}
			else if(v.getId() == R.id.advanced_clear_cookies_exit_layout)
			{
				mCBClearCookiesExit.setChecked((mCBClearCookiesExit.isChecked()?false:true));
			}
			else if(v.getId() == R.id.advanced_image_block_layout)
			{
				mCBImageBlock.setChecked((mCBImageBlock.isChecked()?false:true));
			}
			else if(v.getId() == R.id.advanced_cookies_permission_layout)
			{
				mCBCookiesPermission.setChecked((mCBCookiesPermission.isChecked()?false:true));
			}
			else if(v.getId() == R.id.advanced_clear_history_layout)
			{
				confirmClearHistory();
			}
			else if(v.getId() == R.id.advanced_start_tab_layout)
			{
				mCBStartTab.setChecked((mCBStartTab.isChecked()?false:true));
			}
			else if(v.getId() == R.id.advanced_clear_cookies_layout)
			{
				confirmClearCookies();
			}
			else if(v.getId() == R.id.advanced_incognito_cookies_permission_layout)
			{
				mCBIncognitoCookiesPermission.setChecked((mCBIncognitoCookiesPermission.isChecked()?false:true));
			}
			else if(v.getId() == R.id.advanced_clear_cache_layout)
			{
				clearCache();
			}
			else if(v.getId() == R.id.advanced_lay_version)
			{
				mClickCheckCount++;
				// Uses >= rather than ==, so every tap after the tenth calls showSyncItem again.
				// Calling it again changes nothing.
				if(mClickCheckCount >= 10)
				{
					showSyncItem();
				}
			}
			else if(v.getId() == R.id.advanced_setting_sync_layout)
			{
				// The negative listener is null. The positive one opens the progress dialog,
				// starts BaseRequestService with the advanced sync type, and sets the flag that
				// lets onResume close that dialog.
				showSyncConfirmDialog(R.string.setting_sync_msg, new OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						showProgressDialog();
						Intent intent = new Intent(getApplicationContext(), BaseRequestService.class);
						intent.putExtra(BaseRequestService.EXTRA_SYNC_TYPE, BaseRequestService.TYPE_ADVANCED);
						startService(intent);
						mStartPackageFlag = true;
						hideConfirmDialog();
						// Hides the sync row again, so a later sync needs another ten taps on the
						// version row.
						hideSyncItem();
					}
				}, null);
			}
		}
	};
	private OnCheckedChangeListener mCheckBoxCheckedListener = new OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if(buttonView.getId() == R.id.advanced_checkbox_de_temp_file)
			{
				mBrowSetObj.setCache(isChecked);
			}
			else if(buttonView.getId() == R.id.advanced_checkbox_clear_history_exit)
			{
				mBrowSetObj.setClearHistoryExit(isChecked);
			}
			else if(buttonView.getId() == R.id.advanced_checkbox_clear_cookies_exit)
			{
				mBrowSetObj.setClearCookiesExit(isChecked);
			}
			else if(buttonView.getId() == R.id.advanced_checkbox_image_block)
			{
				mBrowSetObj.setBlockImages(isChecked);
			}
			else if(buttonView.getId() == R.id.advanced_checkbox_cookies_permission)
			{
				mBrowSetObj.setCookies(isChecked);
			}
			else if(buttonView.getId() == R.id.advanced_checkbox_start_tab)
			{
				mBrowSetObj.setRestoreClosed(isChecked);
			}
			else if(buttonView.getId() == R.id.advanced_checkbox_incognito_cookies_permission)
			{
				mBrowSetObj.setIncognitoCookies(isChecked);
			}
			// Runs after every branch, so the whole object is saved even when the id matched none
			// of the checkboxes.
			Sap_Func.setBrowserSettingObject(mBrowSetObj);
		}
	};

	public void clearCache()
	{
		Sap_Func.webViewTempFileClear(this);
		
		Sap_Toast.showToast(this, R.string.message_cache_cleared);
	}
	
	final void confirmClearHistory()
	{
		mConfirmDialog = new Sap_WebConfirm_Dialog(this, getResources().getString(R.string.dialog_history), new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The clear runs on a new thread and the dialog closes at once without waiting;
				// the toast shows later when clearHistory posts CLEAR_HISTORY.
				try{
					Thread Thread1 = new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							clearHistory();
						}
					});
					Thread1.start();
				} catch(Exception e){}
				mConfirmDialog.dismiss();
			}
		}, null);
		
		mConfirmDialog.show();
	}
	public void clearHistory()
	{
		// Runs on the worker thread started in confirmClearHistory, so the toast is not shown here
		// but passed to the main-thread handler.
		Sap_Func.clearHistory(this);
		messageHandler.sendEmptyMessage(MessageHandler.CLEAR_HISTORY);
	}
	
	final void confirmClearCookies()
	{
		mConfirmDialog = new Sap_WebConfirm_Dialog(this, getResources().getString(R.string.dialog_cookies), new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same pattern as confirmClearHistory: a background clear, then the dialog closes
				// at once, and CLEAR_COOKIES is posted when the clear finishes.
				try{
					Thread Thread1 = new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							clearCookies();
						}
					});
					Thread1.start();
				}
				catch(Exception e){}
				mConfirmDialog.dismiss();
			}
		}, null);
		
		mConfirmDialog.show();
	}
	
	public void clearCookies()
	{
		// Called from a worker thread; the message it sends makes the handler show the cookie
		// toast on the main thread.
		Sap_Func.clearCookies(this);
		messageHandler.sendEmptyMessage(MessageHandler.CLEAR_COOKIES);
	}
	
	final void hideConfirmDialog()
	{
		if(mConfirmDialog != null && mConfirmDialog.isShowing())
			mConfirmDialog.dismiss();
	}

	private void setHtmlUTag(TextView textView, String aSource)
	{
		// API 24 and later takes the mode-flag overload of Html.fromHtml, and older versions use
		// the single-argument form. Both underline the text by wrapping it in <u>.
		if(android.os.Build.VERSION.SDK_INT >= 24)
		{
			textView.setText(Html.fromHtml("<u>" + aSource + "</u>", Html.FROM_HTML_MODE_COMPACT));
		}
		else
		{
			textView.setText(Html.fromHtml("<u>" + aSource + "</u>"));
		}
	}
	/**
	 * 기록 및 쿠키 삭제 완료 메시지를 표시하는 핸들러
	 */
	private Handler messageHandler;
	/**
	 * Shows a toast for what 1 (history cleared) and 2 (cookies cleared) mean. Any other value
	 * shows nothing and goes on to Handler's default handling.
	 */
	class MessageHandler extends Handler
	{
		public static final int CLEAR_HISTORY = 1;
		public static final int CLEAR_COOKIES = 2;
		
		public MessageHandler(Context context)
		{
			// The activity passed in is the context that the toasts and resource lookups use.
			mHandlerContext = context;
		}
		private Context mHandlerContext;
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case CLEAR_HISTORY:
					Sap_Toast.showToast(mHandlerContext, R.string.message_clear_history);
					break;
				case CLEAR_COOKIES:
					Sap_Toast.showToast(mHandlerContext, mHandlerContext.getResources().getString(R.string.message_cookies_cleared));
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * A String message is shown as it is. An Integer goes to the dialog's int constructor, as with
	 * the R.string.setting_sync_msg caller. The dialog is shown only if mConfirmDialog is set.
	 */
	public void showSyncConfirmDialog(Object message, OnClickListener onPositiveButtonClickListener, OnClickListener onNegativeButtonClickListener)
	{
		if(message instanceof String)
		{
			mConfirmDialog = new Sap_WebConfirm_Dialog(this, (String)message, onPositiveButtonClickListener, onNegativeButtonClickListener);
		}
		else if(message instanceof Integer)
		{
			mConfirmDialog = new Sap_WebConfirm_Dialog(this, ((Integer)message).intValue(), onPositiveButtonClickListener, onNegativeButtonClickListener);
		}
		if(mConfirmDialog != null)
		{
			mConfirmDialog.show();
		}
	}
	
	public void showProgressDialog()
	{
		// Creates the dialog on first use and reuses that one instance afterwards, so
		// hideProgressDialog and onResume always reach the dialog that was shown.
		if(mProgressDialog == null)
		{
			mProgressDialog = new Sap_Progress_Dialog(this);
		}
		mProgressDialog.show();
	}	
	
	public void hideProgressDialog()
	{
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}
	private int dipsToPixels(int dips)
	{
		// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 40dp at density
		// 1.33 gives 53.2 + 0.5 = 53.7, which becomes 53.
		float scale = getResources().getDisplayMetrics().density;
		return (int) (dips * scale + 0.5f);
	}	
}
