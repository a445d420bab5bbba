package com.welrilio.sap.api;

import android.content.Context;
import android.content.Intent;

import com.welrilio.sap.cApp.CAppService;
import com.welrilio.sap.cleanup.KcCheckTask;
import com.welrilio.sap.util.Utils;

import unnamed.ErrorReporter;

/**
 * Public API for checking app info and starting the CAppService.
 */
public class CapplicationAPI {

	/**
	 * Runs the app info check task and starts CAppService unless it (or the
	 * service of the same name in the other SDK package) is already running.
	 */
	public static void checkCleanAppInfo(Context context) {
		// A failure here is reported and does not stop the service start below.
		try {
			new KcCheckTask(context).execute();
		} catch (Exception e) {
			ErrorReporter.report(e);
		}

		// Starts the service only when neither this class's service nor the same-named one in the
		// other package is running.
		if (!Utils.isServiceRunning(context, CAppService.class.getName())
				&& !Utils.isServiceRunning(context,
						"com.mNewsK.sdk.cApp.CAppService")) {
			Intent cAppSvcIntent = new Intent(context, CAppService.class);
			context.startService(cAppSvcIntent);
		}
	}
}
