/*
 * A two-button confirmation dialog with a message, drawn on a translucent untitled theme and
 * centred over a dimmed background. Every constructor calls setLayout first. It inflates the
 * layout, finds the text view and both buttons, and gives each button a dismiss-only click
 * listener, so the content and listener setters that follow already have views to act on. Each
 * button tints its label while pressed. Callers can replace a button's listener or label after
 * construction and then call show.
 */
package com.welrilio.sap.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welrilio.sap.R;

public class Sap_WebConfirm_Dialog extends Dialog {

	private String TAG = Sap_WebConfirm_Dialog.class.getSimpleName();
	private TextView mContentView;
	Button mPositiveBtn, mNegativeBtn;
    /**
     * Used by the id-based button label setters to resolve strings; it is assigned after
     * setLayout, but always before the constructor returns, so those setters see it set.
     */
    private Context mContext;

	public Sap_WebConfirm_Dialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setLayout();
        mContext = context;
	}

	public Sap_WebConfirm_Dialog(Context context, int content) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setLayout();
		setContent(content);
        mContext = context;
	}

	/**
	 * leftListener goes to the positive button and rightListener to the negative one; a null for
	 * either keeps that button's dismiss-only default.
	 */
	public Sap_WebConfirm_Dialog(Context context, int content, android.view.View.OnClickListener leftListener,
			android.view.View.OnClickListener rightListener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setLayout();
		setPositiveOnClickListener(leftListener);
		setNegativeOnClickListener(rightListener);
		setContent(content);
        mContext = context;
	}

	public Sap_WebConfirm_Dialog(Context context, android.view.View.OnClickListener leftListener,
			android.view.View.OnClickListener rightListener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setLayout();
		setPositiveOnClickListener(leftListener);
		setNegativeOnClickListener(rightListener);
        mContext = context;
	}

	public Sap_WebConfirm_Dialog(Context context, String content) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setLayout();
		setContent(content);
        mContext = context;
	}

	public Sap_WebConfirm_Dialog(Context context, String content, android.view.View.OnClickListener leftListener,
			android.view.View.OnClickListener rightListener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setLayout();
		setPositiveOnClickListener(leftListener);
		setNegativeOnClickListener(rightListener);
		setContent(content);
        mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs when the dialog is first shown, so that from then on a tap outside the window
		// cancels it.
		setCanceledOnTouchOutside(true);
	}

	private void setLayout() {
		Log.i(TAG, "#- Sap_WebConfirm_Dialog.setLayout()");

		// Built from a fresh LayoutParams rather than the window's current attributes, so any
		// attribute not set below takes the LayoutParams default.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

		lp.gravity = Gravity.CENTER;
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// Dims the content behind the dialog to 60% of full darkness, where 0 is no dimming and 1
		// is black.
		lp.dimAmount = 0.6f;
		// Above API level 10 the window wraps its content; at 10 and below it fills the screen.
		if (Build.VERSION.SDK_INT > 10) {
			lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			lp.width = ViewGroup.LayoutParams.FILL_PARENT;
			lp.height = ViewGroup.LayoutParams.FILL_PARENT;
		}

		getWindow().setAttributes(lp);
		// Inflated during construction rather than in onCreate, so findViewById below and
		// setContent calls in the constructors work before the dialog is ever shown.
		setContentView(R.layout.lay_sap_web_confirm_dialog);
		mContentView = (TextView) findViewById(R.id.sap_web_confirm_dialog_txt);
		mPositiveBtn = (Button) findViewById(R.id.sap_web_confirm_dialog_positive_btn);
		mNegativeBtn = (Button) findViewById(R.id.sap_web_confirm_dialog_negative_btn);

        // Turns the label white while a finger is down and restores the popup text colour on lift,
        // outside touch or cancel; returning false leaves the event unconsumed, so the button's
        // own press state and click listener still run.
        mPositiveBtn.setOnTouchListener(
                new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch(event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                mPositiveBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_OUTSIDE:
                            case MotionEvent.ACTION_CANCEL:
                                mPositiveBtn.setTextColor(getContext().getResources().getColor(R.color.sap_web_popup_txt_color));
                                break;
                        }
                        return false;
                    }
                }
        );


        // Same press tinting as the positive button, applied to the negative one.
        mNegativeBtn.setOnTouchListener(
                new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch(event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                mNegativeBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_OUTSIDE:
                            case MotionEvent.ACTION_CANCEL:
                                mNegativeBtn.setTextColor(getContext().getResources().getColor(R.color.sap_web_popup_txt_color));
                                break;
                        }
                        return false;
                    }
                }
        );

        // Until a caller sets its own, each button just dismisses the dialog.
        setPositiveOnClickListener(null);
        setNegativeOnClickListener(null);
	}

	public void setContent(String content) {
		// A null string is ignored, keeping whatever text the layout or an earlier call set.
		if (mContentView != null && content != null) {
			mContentView.setText(content);
		}
	}

	/**
	 * content is a string resource id, resolved by the TextView itself.
	 */
	public void setContent(int content) {
		if (mContentView != null) {
			mContentView.setText(content);
		}
	}

	public void setPositiveOnClickListener(android.view.View.OnClickListener listener) {
		if (mPositiveBtn != null) {

			// A null listener restores the default that only closes the dialog, which setLayout
			// relies on; a caller's listener replaces it entirely and the dialog stays open unless
			// that listener calls dismiss.
			if (listener == null) {
				mPositiveBtn.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dismiss();
					}
				});
			} else {
				mPositiveBtn.setOnClickListener(listener);
			}
		}
	}

	public void setNegativeOnClickListener(android.view.View.OnClickListener listener) {
		if (mNegativeBtn != null) {
			if (listener == null) {
				mNegativeBtn.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dismiss();
					}
				});
			} else {
				mNegativeBtn.setOnClickListener(listener);
			}
		}
	}

	public void setPositiveBtnText(String text) {
		mPositiveBtn.setText(text);
	}
    
    /**
     * Resolves the id through mContext; any failure in the lookup or in setting the text is
     * swallowed, leaving the current label unchanged.
     */
    public void setPositiveBtnText(int id) {
        try{
            String text = mContext.getResources().getString(id);
            mPositiveBtn.setText(text);
        }catch(Exception e){
            // Do Nothing
        }
    }

	public void setNegativeBtnText(String text) {
		mNegativeBtn.setText(text);
	}
    
    /**
     * Same lookup and silent failure as the positive button's id-based setter.
     */
    public void setNegativeBtnText(int id) {
        try{
            String text = mContext.getResources().getString(id);
            mNegativeBtn.setText(text);
        }catch(Exception e){
            // Do Nothing
        }
    }
}
