/*
 * Builds the bar's notification on every start command. Each icon gets a PendingIntent that opens
 * Sap_act_middle carrying its key, and the notification is posted under a fixed id. onDestroy
 * cancels that same id, so stopping the service takes the bar down. START_STICKY asks the system
 * to restart the service after it is killed, which posts the bar again.
 */
package com.welrilio.sap.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.welrilio.sap.R;
import com.welrilio.sap.main.Sap_act_middle;
import com.welrilio.sap.main.Sap_act_middle_controller;

/**
 * The notification bar: an ongoing notification with quick-launch icons (call, calculator,
 * calendar, alarm, camera) and the browser settings; each opens Sap_act_middle with its key.
 */
public class HuvleNotiBarService extends Service {
	/**
	 * One id is shared by notify and cancel, so posting again replaces the existing bar instead of
	 * adding a second one.
	 */
	public static final int NOTI_BAR_ID = 2000;
	private static final String CHANNEL = "sap_noti_bar";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		RemoteViews bar = new RemoteViews(getPackageName(), R.layout.lay_sap_noti_bar);
		// ids and keys are parallel arrays: index i pairs an icon with the key it sends, so both
		// must keep the same order and length.
		int[] ids = { R.id.noti_bar_call, R.id.noti_bar_calculator, R.id.noti_bar_calendar, R.id.noti_bar_alarm,
				R.id.noti_bar_camera, R.id.noti_bar_setting };
		String[] keys = { Sap_act_middle_controller.NT_001, Sap_act_middle_controller.NT_002, Sap_act_middle_controller.NT_003,
				Sap_act_middle_controller.NT_004, Sap_act_middle_controller.NT_005, Sap_act_middle.KEY_SETTING };
		for (int i = 0; i < ids.length; i++) {
			Intent open = new Intent(this, Sap_act_middle.class).putExtra(Sap_act_middle_controller.EXTRA_START_NUMBER, keys[i])
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Request code i keeps the six PendingIntents distinct. If they shared one code,
			// intents that differ only in extras would be merged, and FLAG_UPDATE_CURRENT would
			// make every icon send the last key.
			bar.setOnClickPendingIntent(ids[i], PendingIntent.getActivity(this, i, open, PendingIntent.FLAG_UPDATE_CURRENT));
		}
		Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.drawable.huvle_logo_sub)
				.setContent(bar).setOngoing(true);
		// From Android O a notification needs a channel. Creating an existing channel again does
		// nothing harmful, so it is created on each start.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.sap_noti_bar), NotificationManager.IMPORTANCE_LOW));
			builder.setChannelId(CHANNEL);
		}
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTI_BAR_ID, builder.build());
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTI_BAR_ID);
		super.onDestroy();
	}
}
