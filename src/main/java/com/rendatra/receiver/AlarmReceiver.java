/*
 * Handles a broadcast by reposting the app's menu notification when NotificationSettings allows
 * it. In every case it then schedules an AlarmReceiverRunnable, given this receiver, to run five
 * seconds later.
 */
package com.rendatra.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.rendatra.ui.custom.CustomNotificationMenu;

import unnamed.AlarmReceiverRunnable;
import unnamed.NotificationSettings;

public class AlarmReceiver extends BroadcastReceiver
{

	private final CharSequence question = "its ok?";
	private final CharSequence title = " Reminder1";
	private final CharSequence content = "reminder content";

	@Override
    public void onReceive(final Context context, Intent intent)
    {
		if(NotificationSettings.isNotificationEnabled( context) ) {
			NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(CustomNotificationMenu.NOTIFICATION_MENU_ID, CustomNotificationMenu.getNotification(context));
		}
		Handler h = new Handler();
		// The no-argument Handler binds to the calling thread's looper. onReceive runs on the main
		// thread, so the runnable runs there 5000 ms later, after onReceive has returned.
		h.postDelayed(new AlarmReceiverRunnable(this), 5000);
    }
}
