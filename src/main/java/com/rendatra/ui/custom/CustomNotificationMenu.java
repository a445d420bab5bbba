/*
 * Builds an ongoing, low-priority notification from a custom RemoteViews layout of shortcut
 * buttons. The scan, browser, speed and clean buttons open their activities, and the flash button
 * sends a broadcast to the FlashLight receiver. The flash icon shows FlashLight.torchOn as it was
 * when this method ran, so a changed torch state shows only after the notification is rebuilt and
 * posted again. On Android O and later, the method first creates the my_channel channel and
 * assigns the notification to it.
 */
package com.rendatra.ui.custom;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import com.welrilio.sap.browser.Sap_MainActivity;
import com.rendatra.R;
import com.rendatra.receiver.FlashLight;
import com.rendatra.ui.activity.CleanActivity;
import com.rendatra.ui.activity.ScanActivity;
import com.rendatra.ui.activity.SpeedActivity;

public class CustomNotificationMenu {

    /**
     * Posting a notification again under an id already in use replaces the earlier one instead of
     * adding another.
     */
    public static final int NOTIFICATION_MENU_ID = 888;
    public static Notification getNotification(Context context) {
        Intent scanintent = new Intent(context, ScanActivity.class);
        // Activities started from a PendingIntent run outside any existing activity task, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        scanintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // All four activity PendingIntents share request code 0 but stay distinct because their
        // Intents name different component classes; FLAG_UPDATE_CURRENT refreshes a matching
        // existing one.
        PendingIntent psc = PendingIntent.getActivity(context, 0, scanintent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_menu);
        remoteViews.setOnClickPendingIntent(R.id.icScan, psc);

        Intent browserIntent = new Intent(context, Sap_MainActivity.class);
        // SINGLE_TOP reuses the browser activity when it is already on top of its task instead of
        // stacking a second copy.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pBrowser = PendingIntent.getActivity(context, 0, browserIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.icBrowser, pBrowser);

        Intent speedIntent = new Intent(context, SpeedActivity.class);
        speedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pSpeed = PendingIntent.getActivity(context, 0, speedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.icSpeed, pSpeed);

        Intent cleanIntent = new Intent(context, CleanActivity.class);
        cleanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pClean = PendingIntent.getActivity(context, 0, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.icClean, pClean);

        // Read only once, here; the icon does not follow later changes to torchOn on its own.
        if(FlashLight.torchOn){
            remoteViews.setImageViewResource(R.id.imgFlash, R.drawable.ic_as_flash_on_nt);
        } else {
            remoteViews.setImageViewResource(R.id.imgFlash, R.drawable.ic_as_flash_off_nt);
        }
        Intent blightIntent = new Intent(context, FlashLight.class);
        // With flags 0, an existing matching broadcast PendingIntent is returned unchanged.
        PendingIntent pBlight = PendingIntent.getBroadcast(context, 0, blightIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.icFlash, pBlight);

        Notification.Builder builder = new Notification.Builder(context);
        Notification notification ;
        // NotificationChannel and setChannelId exist only from API 26. Creating a channel whose id
        // already exists does not change that channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    "my_channel", "App AUTO", NotificationManager
                    .IMPORTANCE_LOW);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            // setOngoing keeps the notification from being swiped away and setAutoCancel(false)
            // keeps it after a tap; on O and later the channel's IMPORTANCE_LOW governs instead of
            // setPriority.
            notification = builder
                    .setSmallIcon(R.drawable.ic_app)
                    .setContent(remoteViews)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .setChannelId("my_channel")
                    .build();

        } else {
            // Before O the same settings apply without a channel, and PRIORITY_MIN ranks the
            // notification lowest in the shade.
            notification = builder
                    .setSmallIcon(R.drawable.ic_app)
                    .setContent(remoteViews)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .build();
        }

        return notification;
    }


}
