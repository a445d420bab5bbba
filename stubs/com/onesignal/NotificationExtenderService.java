/*
 * Stand-in for the OneSignal push SDK (a push service): turns each push intent it is given (extras "title",
 * "body", "launchUrl") into a NotificationResult, hands it to onNotificationProcessing(result), and shows the notification unless
 * that returns true.
 */
package com.onesignal;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import unnamed.NotificationResult;

public abstract class NotificationExtenderService extends IntentService {
    private static final String CHANNEL = "push";

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    protected abstract boolean onNotificationProcessing(NotificationResult result);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The payload here is filled only from the plain extras title, body and launchUrl, unlike
        // the OneSignal SDK, which builds it from its own push message format.
        NotificationResult result = new NotificationResult();
        result.payload.title = intent.getStringExtra("title");
        result.payload.body = intent.getStringExtra("body");
        result.payload.launchUrl = intent.getStringExtra("launchUrl");
        if (onNotificationProcessing(result)) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(result.payload.title)
                .setContentText(result.payload.body)
                .setAutoCancel(true);
        if (result.payload.launchUrl != null) {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(result.payload.launchUrl));
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL);
        }
        manager.notify(intent.hashCode(), builder.build());
    }
}
