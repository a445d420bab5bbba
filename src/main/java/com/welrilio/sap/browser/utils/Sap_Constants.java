package com.welrilio.sap.browser.utils;

import android.os.Environment;

public class Sap_Constants {
	/** Absolute path of the external storage; the browser's files live below it. */
	public static final String EXTERNAL_STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();
}
