package com.welrilio.sap.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner over a dimmed screen while the browser works. */
public class Sap_Progress_Dialog extends Dialog {

	public Sap_Progress_Dialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		setContentView(new ProgressBar(context));
		setCancelable(false);
	}
}
