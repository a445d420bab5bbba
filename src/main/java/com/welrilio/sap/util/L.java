package com.welrilio.sap.util;

import android.util.Log;

/** The browser part's verbose log. */
public class L {
	private static final String TAG = "SAP";

	public static void logVerbose(String msg) {
		Log.v(TAG, msg);
	}
}
