package com.welrilio.sap.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrilio.sap.utils.Sap_Func;

/**
 * The notification bar's receiver: another app that now shows the bar ("ADD" false, "DATA" its
 * package) makes this one take its own bar down; the restart alarm brings the bar back.
 */
public class NotiBarReceiver extends BroadcastReceiver {
	public static final String ACTION_RESTART = "com.welrilio.sap.action.NOTI_BAR_RESTART";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_RESTART.equals(intent.getAction())) {
			Sap_Func.notiUpdate(context);
		} else if (!intent.getBooleanExtra("ADD", true) && !context.getPackageName().equals(intent.getStringExtra("DATA"))) {
			Sap_Func.notiCancel(context);
		}
	}
}
