package com.welrilio.sap.util;

import android.app.ActivityManager;
import android.content.Context;

public class Utils {

	/** Whether a service of this class name runs on the device. */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (className.equals(service.service.getClassName())) return true;
		}
		return false;
	}
}
