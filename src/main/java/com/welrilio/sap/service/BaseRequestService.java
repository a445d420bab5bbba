package com.welrilio.sap.service;

import android.app.IntentService;
import android.content.Intent;

import com.welrilio.sap.utils.Sap_Func;

/**
 * The browser part's sync request, of the type in EXTRA_SYNC_TYPE. Its server exchange is not part
 * of this tree, so the request is recorded: the time of the last sync of each type.
 */
public class BaseRequestService extends IntentService {
	public static final String EXTRA_SYNC_TYPE = "extra_sync_type";
	public static final int TYPE_BASE = 1;
	public static final int TYPE_ADVANCED = 2;

	public BaseRequestService() {
		super("BaseRequestService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		int type = intent == null ? TYPE_BASE : intent.getIntExtra(EXTRA_SYNC_TYPE, TYPE_BASE);
		Sap_Func.setPreferences(this, "SYNC_TIME_" + type, String.valueOf(System.currentTimeMillis()));
	}
}
