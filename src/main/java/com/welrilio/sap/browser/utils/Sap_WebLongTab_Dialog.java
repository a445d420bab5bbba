/*
 * A long-press option menu for a link or an image, shown as a centred translucent dialog over a
 * dimmed background. The constructor stores the type before calling setLayout, because setLayout
 * reads it to choose the visible rows. A link shows the copy row, an image shows the download row,
 * and any other value shows neither. The open and new-tab rows keep whatever visibility the layout
 * gives them. Every row starts with a dismiss-only listener, which callers replace through the
 * four setters.
 */
package com.welrilio.sap.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrilio.sap.R;

public class Sap_WebLongTab_Dialog extends Dialog {

	/**
	 * Passed as the constructor's type: 100 reveals the copy row, 200 the download row.
	 */
	public static final int TYPE_LINK = 100;
	public static final int TYPE_IMAGE = 200;

    private String TAG = Sap_WebLongTab_Dialog.class.getSimpleName();

    private TextView mTitleView, mOpenTabView, mCopyTabView, mDownloadTabView, mNewTabView;
    /**
     * Starts at -1, which matches neither type constant, until the constructor assigns the
     * caller's type.
     */
    private int CURRENT_TYPE = -1;

	public Sap_WebLongTab_Dialog(Context context, int type, String title) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Has to come before setLayout, which reads it to decide row visibility.
        CURRENT_TYPE = type;
		setLayout();
        setTitles(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lets a tap outside the menu cancel it once it is shown.
		super.setCanceledOnTouchOutside(true);
	}

	private void setLayout() {
		Log.i(TAG, "#- Sap_WebLongTab_Dialog.setLayout()");

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

		lp.gravity = Gravity.CENTER;
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = 0.6f;

		if(Build.VERSION.SDK_INT > 10){
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}else{
			lp.width = ViewGroup.LayoutParams.FILL_PARENT;
			lp.height = ViewGroup.LayoutParams.FILL_PARENT;
		}

		getWindow().setAttributes(lp);

		setContentView(R.layout.lay_sap_longtab_popup);

		mTitleView = (TextView) findViewById(R.id.sap_longtab_title);
		mOpenTabView = (TextView) findViewById(R.id.sap_longtab_open);
		mCopyTabView = (TextView) findViewById(R.id.sap_longtab_copy_link);
		mDownloadTabView = (TextView) findViewById(R.id.sap_longtab_download);
		mNewTabView = (TextView) findViewById(R.id.sap_longtab_new_tab);

		setOpenTabClickListener(null);
		setCopyClickListener(null);
		setDownloadClickListener(null);
		setNewTabClickListener(null);

		// Only the option matching the selected type is shown
		mDownloadTabView.setVisibility(View.GONE);
		mCopyTabView.setVisibility(View.GONE);

		// Both type-specific rows were just hidden, so only the branch taken here makes one of
		// them visible again.
		if(CURRENT_TYPE == Sap_WebLongTab_Dialog.TYPE_LINK){
			mCopyTabView.setVisibility(View.VISIBLE);
		}else if(CURRENT_TYPE == Sap_WebLongTab_Dialog.TYPE_IMAGE){
			mDownloadTabView.setVisibility(View.VISIBLE);
		}
	}

    private void setTitles(String title){
        // A null title leaves the layout's default title text in place.
        if(title != null){
            mTitleView.setText(title);
        }
    }

	/**
	 * A null listener installs a handler that only closes the menu; a caller's listener replaces
	 * it and must call dismiss itself if the menu should close. The other three setters follow the
	 * same rule.
	 */
	public void setOpenTabClickListener(android.view.View.OnClickListener listener) {
		if(listener != null){
			mOpenTabView.setOnClickListener(listener);
		}else{
			mOpenTabView.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dismiss();
				}
			});
		}
	} 

	public void setCopyClickListener(android.view.View.OnClickListener listener) {
		if(listener != null){
			mCopyTabView.setOnClickListener(listener);
		}else{
			mCopyTabView.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dismiss();
				}
			});
		}
	} 

	public void setDownloadClickListener(android.view.View.OnClickListener listener) {
		if(listener != null){
			mDownloadTabView.setOnClickListener(listener);
		}else{
			mDownloadTabView.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dismiss();
				}
			});
		}
	} 

	public void setNewTabClickListener(android.view.View.OnClickListener listener) {
		if(listener != null){
			mNewTabView.setOnClickListener(listener);
		}else{
			mNewTabView.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dismiss();
				}
			});
		} 
	}
}
