package com.welrilio.sap.browser.utils;

import android.os.Bundle;

import com.welrilio.sap.browser.Sap_BrowserActivity;
import com.welrilio.sap.utils.Sap_Func;

/** The browser in incognito mode: its own colours, no history, no restored tabs. */
public class Sap_IncognitoActivity extends Sap_BrowserActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The bars take their incognito colours in onCreate, so the flag comes first.
		setIncognito(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public synchronized void initializeTabs() {
		newTab(Sap_Func.getBrowserSettingObject().getHome(), true);
	}
}
