package com.welrilio.sap.browser.utils;

/** The browser's log, handed on to android.util.Log. */
public class Log {
	public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }

	public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
}
