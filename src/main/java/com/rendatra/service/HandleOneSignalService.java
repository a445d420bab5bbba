/*
 * Filters incoming OneSignal pushes. Returning true suppresses the default display and false lets
 * the notification show. Every push is suppressed when the default locale is exactly US. Outside
 * it, a push whose launch URL is a Play Store details page for an app already installed on the
 * device is suppressed.
 */
package com.rendatra.service;

import android.content.pm.PackageManager;
import android.util.Log;

import com.onesignal.NotificationExtenderService;

import java.util.Locale;

import unnamed.NotificationResult;

public class HandleOneSignalService extends NotificationExtenderService {
	@Override
	protected final boolean onNotificationProcessing(NotificationResult receivedResult) {
		try {
			// Locale.equals compares language, country and variant, so only en_US matches; en_GB
			// or plain en do not.
			if( Locale.getDefault().equals(Locale.US) ){
				return true;
			}
			String link = receivedResult.payload.launchUrl;
			if(link!=null && link.startsWith("https://play.google.com/store/apps/details?id")){
				// The +1 skips the '=' after id, e.g. a link ending in details?id=com.example.app
				// yields com.example.app. Any further query parameters would stay attached and
				// make the lookup fail.
				if(isAppInstalled(link.substring("https://play.google.com/store/apps/details?id".length() + 1))){
					Log.e("ONESIGNAL","Ung dung da duoc cai dat");
					return true;
				}
			}
		} catch (Exception e) { }
		// Reached as well when any exception, such as a null payload, is swallowed above, so such
		// pushes still show.
		return false;
	}

	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean app_installed;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
}
