/*
 * Reacts to package broadcasts about other apps. On removal it deletes the app's row from the
 * package table and, if the junk preference allows, posts a notification that opens CleanActivity.
 * On addition it inserts a row when none exists, then, if the scan preference allows, either opens
 * AutoScanActivity for a fresh install or posts a notification that opens ScanActivity for an
 * update. The package name comes from the intent's data URI. Broadcasts about this app itself are
 * ignored, as are any whose URI or app-info lookup throws.
 */
package com.rendatra.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.rendatra.R;
import com.rendatra.ui.activity.AutoScanActivity;
import com.rendatra.ui.activity.CleanActivity;
import com.rendatra.ui.activity.ScanActivity;

import unnamed.AppInfo;
import unnamed.AppScanner;
import unnamed.ErrorReporter;
import unnamed.PackageDatabaseHelper;
import unnamed.ScanEntry;

public class ReceiverPackage extends BroadcastReceiver {
    /**
     * Overwritten at the start of every onReceive. AutoProtectService reuses one registered
     * instance, so these fields hold the latest broadcast's values.
     */
    Context context;
    String packageName ;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        AppInfo appInfo;
        try {
                // For a package: URI the scheme-specific part is the bare name, e.g.
                // package:com.example.app gives com.example.app. A null data URI throws here, and
                // the catch ends the call.
                packageName  = intent.getData().getEncodedSchemeSpecificPart();
                appInfo = AppScanner.loadAppInfo(context, packageName);
        }catch (Exception ex){return;}
        // Events about this app's own install, update or removal are skipped.
        if(packageName.equals(context.getPackageName())) return;
        // Actions are compared as literal strings. Any other action, such as the install action
        // the service also registers, matches neither branch and does nothing.
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            Log.e(" BroadcastReceiver ","onReceive called  PACKAGE_REMOVED ");

            PackageDatabaseHelper db = PackageDatabaseHelper.getInstance(context);
            ScanEntry entry = new ScanEntry(packageName);
            SQLiteDatabase database = db.getReadableDatabase();
            String QUERY = "SELECT * FROM package where package_name = ?";
            int position = -1;
            try {
                // The lookup binds entry.label as package_name, matching how the added branch
                // stores entry.label. Only the first matching row's id is deleted, and any
                // database error is swallowed so the notification below still runs.
                Cursor cursor = database.rawQuery(QUERY, new String[] { entry.label });
                if (cursor.moveToFirst()) {

                    position = cursor.getInt(cursor.getColumnIndex("id"));
                    SQLiteDatabase databaseWrite = db.getWritableDatabase();
                    databaseWrite.delete("package","id = ?", new String[] { String.valueOf(position) });
                    databaseWrite.close();
                }
                cursor.close();

            } catch (Exception e) {}

            // send notification for remove app :
            boolean isEnable = true;
            if(context != null){
                SharedPreferences sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(context);
                // The notification is on by default when the preference has never been set.
                isEnable = sharedPreferences.getBoolean("pref_key_notification_junk", true);
            }
            if(isEnable){
                // The title uses the raw package name, e.g. com.example.app followed by the
                // localized reminder title.
                String appName = packageName;
                Intent cleanIntent = new Intent(context, CleanActivity.class);
                // PendingIntents with the same target intent and request code 0 are updated under
                // FLAG_UPDATE_CURRENT instead of being duplicated.
                PendingIntent pIntent = PendingIntent.getActivity(context, 0, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification = null;

                RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.alert_junk_file);
                view.setTextViewText(R.id.title,appName + " " + context.getString(R.string.auto_junk_reminer_title));
                view.setTextViewText(R.id.detail,context.getString(R.string.auto_junk_reminer_content));
                view.setTextViewText(R.id.timer, DateUtils.formatDateTime(context,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));


                Notification.Builder builder = new Notification.Builder(context);
                notification = builder.setSmallIcon(R.drawable.ic_stat_app_icon)
                        .setContentIntent(pIntent)
                        .setContent(view)
                        .setAutoCancel(true)
                        .build();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                {
                    // Creating a channel whose id already exists is allowed, so this can run on
                    // every broadcast.
                    NotificationChannel channel = new NotificationChannel(
                            "my_channel_01",
                            "App Notification",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(channel);
                    builder.setChannelId("my_channel_01");
                }

                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Both branches use notification id 0, so a newer removal or update notice
                // replaces the one showing rather than stacking.
                notificationManager.notify(0, notification);
            }


        }
        else if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")){
            Log.e(" BroadcastReceiver ","onReceive called PACKAGE_ADDED");

            PackageDatabaseHelper db = PackageDatabaseHelper.getInstance(context);
            // The existence check keeps repeated added broadcasts, such as the one sent for an
            // update, from inserting duplicate rows.
            boolean isExist = db.containsPackage(intent.getData().getEncodedSchemeSpecificPart());
            if(!isExist){

                PackageDatabaseHelper dbHelper = PackageDatabaseHelper.getInstance(context);
                ScanEntry entry = new ScanEntry(intent.getData().getEncodedSchemeSpecificPart());
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // The columns come from a fresh ScanEntry: label goes into package_name, state
                // into type, and flags into trust.
                values.put("package_name", entry.label);
                values.put("type", entry.state);
                values.put("trust", entry.flags);
                database.insert("package", null, values);


                database.close();
            }

            boolean isEnable = true;
            if(context != null){
                SharedPreferences sharedPreferences =  PreferenceManager.getDefaultSharedPreferences(context);
                // The scan prompt is also on by default when the preference is unset.
                isEnable = sharedPreferences.getBoolean("pref_key_notification_scan_virus", true);
            }
            if(isEnable){
                // kiem tra ung dung la new install nen scan ngay lp tuc:
                boolean isFresh = isFreshInstall(context,packageName);
                if(isFresh){
                    Intent scannerIntent = new Intent(context, AutoScanActivity.class);
                    scannerIntent.putExtra("APP", packageName);
                    // AutoScanActivity reads this static field in onCreate, so it must be set
                    // before startActivity.
                    AutoScanActivity.pendingPackage = packageName;
                    // Starting an activity from a receiver's non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    scannerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(scannerIntent);
                }else {
                    // For an update whose app info loaded as null, no notification is posted.
                    if (appInfo != null) {
                        Intent scanIntent = new Intent(context, ScanActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        Notification notification = null;

                        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.alert_junk_file);
                        view.setTextViewText(R.id.title, appInfo.label + " " + context.getString(R.string.auto_scan_reminer_title));
                        view.setTextViewText(R.id.detail, context.getString(R.string.auto_scan_reminer_content));
                        // Unlike the removal notice, this layout's button also gets a caption.
                        view.setTextViewText(R.id.btnAction, context.getString(R.string.auto_scan_reminer_caption));
                        view.setTextViewText(R.id.timer, DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));


                        Notification.Builder builder = new Notification.Builder(context);
                        notification = builder.setSmallIcon(R.drawable.ic_stat_app_icon)
                                .setContentIntent(pIntent)
                                .setContent(view)
                                .setAutoCancel(true)
                                .build();
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            NotificationChannel channel = new NotificationChannel(
                                    "my_channel_01",
                                    "App Notification",
                                    NotificationManager.IMPORTANCE_DEFAULT);
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.createNotificationChannel(channel);
                            builder.setChannelId("my_channel_01");
                        }

                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.notify(0, notification);
                    }
                }
            }

        }

    }

    // dung ham nay de kiem tra xem app new Install hay la upgrade ?
    private static boolean isFreshInstall(Context context, String packageName){
        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            long lastUpdateTime = context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
            // The two times are equal until the first update. A new install has both set at the
            // same moment, while an upgrade moves lastUpdateTime later, making this false.
            return firstInstallTime == lastUpdateTime;
        }catch (Exception ex){
            ErrorReporter.report(ex);
            // If the package can't be looked up, the error is reported and the app is treated as
            // freshly installed, which leads to the immediate scan screen.
            return true;
        }
    }

}
