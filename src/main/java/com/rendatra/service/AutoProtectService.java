/*
 * Long-running service that keeps a ReceiverPackage registered for package added, install and
 * removed broadcasts for as long as it exists. Each start command refreshes CryptoUtil.KEY_SOURCE
 * from SettingsReader, then shows or cancels the menu notification according to
 * NotificationSettings. It asks to be recreated if killed. On destroy it unregisters the receiver
 * and starts itself again.
 */
package com.rendatra.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.rendatra.receiver.ReceiverPackage;
import com.rendatra.ui.custom.CustomNotificationMenu;

import unnamed.CryptoUtil;
import unnamed.NotificationSettings;
import unnamed.SettingsReader;

public class AutoProtectService extends Service {

	int counter = 0;
	/**
	 * Holding the instance lets onDestroy unregister the same receiver. Nulling it afterwards
	 * stops a repeated onDestroy from unregistering twice.
	 */
	ReceiverPackage receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry package: URIs, so without this scheme the filter would match
		// none of them.
		intentFilter.addDataScheme("package");
		receiver = new ReceiverPackage();
		registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Refreshed on every start command, before the menu notification is built.
		CryptoUtil.KEY_SOURCE = SettingsReader.load( this.getApplicationContext());
		NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		if(NotificationSettings.isNotificationEnabled( this.getApplicationContext())) {
			notificationManager.notify(CustomNotificationMenu.NOTIFICATION_MENU_ID, CustomNotificationMenu.getNotification(this.getApplicationContext()));
		}else{
			// Removes a menu notification left from an earlier start when notifications are now
			// disabled.
			notificationManager.cancel(CustomNotificationMenu.NOTIFICATION_MENU_ID);
		}
		return START_STICKY; // -> If this service is killed by the system it is recreated
	}

	@Override
	public void onDestroy() {
		if(receiver != null) {

			unregisterReceiver(receiver);
			receiver = null;
		}

		// Starting itself here means each destroy is followed by a fresh start, which runs
		// onCreate again and re-registers the receiver.
		Intent broadcastIntent = new Intent(getApplicationContext(), AutoProtectService.class);
		startService(broadcastIntent);
		super.onDestroy();
	}
}
