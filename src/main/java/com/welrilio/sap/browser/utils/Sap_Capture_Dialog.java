package com.welrilio.sap.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welrilio.sap.R;

/** Asks whether to capture the visible page or the whole page. */
public class Sap_Capture_Dialog extends Dialog {

	public Sap_Capture_Dialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(R.layout.lay_sap_capture_popup);
		setCanceledOnTouchOutside(true);
	}

	public void setCurrentCaptureClickListener(View.OnClickListener listener) {
		setChoice(R.id.sap_capture_current, listener);
	}

	public void setAllCaptureClickListener(View.OnClickListener listener) {
		setChoice(R.id.sap_capture_all, listener);
	}

	/** A choice closes the dialog, then runs the caller's listener. */
	private void setChoice(int id, final View.OnClickListener listener) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.onClick(v);
			}
		});
	}
}
