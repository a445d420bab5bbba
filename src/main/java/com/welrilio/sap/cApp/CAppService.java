package com.welrilio.sap.cApp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app-info service CapplicationAPI keeps running (one per device, across the apps that carry
 * the browser part). What it exchanges with its server is not part of this tree.
 */
public class CAppService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
}
