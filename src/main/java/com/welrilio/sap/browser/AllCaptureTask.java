package com.welrilio.sap.browser;

/** Saves the whole page: the WebView has been stretched to its content height before it runs. */
public class AllCaptureTask extends CaptureCurrentTask {

	public AllCaptureTask(Sap_BrowserActivity activity) {
		super(activity);
	}
}
