/*
 * Reads the start key from the launching intent and hands it to the controller call that matches
 * it. A key that matches none of the five quick-launch constants or the setting key goes to
 * clearMiddle instead.
 */
package com.welrilio.sap.main;

import android.app.Activity;
import android.os.Bundle;

/** Pass-through screen of the notification bar: hands the pressed icon's key to its controller call. */
public class Sap_act_middle extends Activity {
	/**
	 * Key sent by the notification bar's setting icon. Unlike the other keys, it is defined here
	 * and not in the controller.
	 */
	public static final String KEY_SETTING = "setting";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String key = getIntent().getStringExtra(Sap_act_middle_controller.EXTRA_START_NUMBER);
		if (Sap_act_middle_controller.NT_001.equals(key)) Sap_act_middle_controller.startCall(this, key);
		else if (Sap_act_middle_controller.NT_002.equals(key)) Sap_act_middle_controller.startCalculator(this, key);
		else if (Sap_act_middle_controller.NT_003.equals(key)) Sap_act_middle_controller.startCalendar(this, key);
		else if (Sap_act_middle_controller.NT_004.equals(key)) Sap_act_middle_controller.startAlarm(this, key);
		else if (Sap_act_middle_controller.NT_005.equals(key)) Sap_act_middle_controller.startCamera(this, key);
		else if (KEY_SETTING.equals(key)) Sap_act_middle_controller.startSetting(this, key);
		else Sap_act_middle_controller.clearMiddle(this);
	}
}
