/*
 * Starts the app behind a pressed shortcut icon from an Activity, then finishes that Activity.
 * Most start methods look up a package with Sap_Func.packageinstall and use its launch intent,
 * falling back to a standard system intent where one exists. Any exception, or a missing package
 * with no fallback, turns the same Activity into a dialog. The dialog's text comes from
 * getNotfoundMsg and its button finishes the Activity. The key passed along is matched against the
 * NT_ constants to name the icon in that message.
 */
package com.welrilio.sap.main;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.Sap_SettingsActivity;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;

public class Sap_act_middle_controller {

	// Noti icon id
	public static final String NT_001 = "nt_001";
	public static final String NT_002 = "nt_002";
	public static final String NT_003 = "nt_003";
	public static final String NT_004 = "nt_004";
	public static final String NT_005 = "nt_005";

	// Extra information key
	public static final String EXTRA_START_NUMBER = "extra_start_number";

	/**
	 * Maps the key to its localized icon name and inserts it into the notfound_app_msg format. A
	 * null or empty key inserts an empty string. An unknown key such as "xyz" is inserted as
	 * given, because the default case leaves it unchanged.
	 */
	private static String getNotfoundMsg(Activity activity, String key) {
		if (key == null || key.isEmpty()) {
			key = "";
		} else {
			switch (key) {
			case NT_001:
				key = activity.getResources().getString(R.string.noti_icon_1);
				break;
			case NT_002:
				key = activity.getResources().getString(R.string.noti_icon_2);
				break;
			case NT_003:
				key = activity.getResources().getString(R.string.noti_icon_3);
				break;
			case NT_004:
				key = activity.getResources().getString(R.string.noti_icon_4);
				break;
			case NT_005:
				key = activity.getResources().getString(R.string.noti_icon_5);
				break;
			default:
				break;
			}
		}

		return String.format(activity.getResources().getString(R.string.notfound_app_msg), key);
	}

	/**
	 * Start call application
	 *
	 * @param activity Parent activity
	 * @param key The key of pressed icon
	 */
	public static void startCall(Activity activity, String key) {
		try {
			// The tel: URI carries no number, so the dialer opens empty. If no activity handles
			// ACTION_DIAL, the catch shows the popup instead.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception e) {
			showNotfoundPackagePopup(activity, key);
		}
	}

	/**
	 * Start calculator application
	 *
	 * @param activity Parent activity
	 * @param key The key of pressed icon
	 */
	public static void startCalculator(Activity activity, String key) {
		try {
			PackageManager pkManager = activity.getPackageManager();
			// The calculator has no system fallback intent, so a null package name goes straight
			// to the popup.
			String pkName = Sap_Func.packageinstall(activity, "com.sec.android.app.popupcalculator", "calculator");
			if (null != pkName) {
				Intent intent = pkManager.getLaunchIntentForPackage(pkName);
				activity.startActivity(intent);
				activity.finish();
			} else {
				showNotfoundPackagePopup(activity, key);
			}
		} catch (Exception e) {
			showNotfoundPackagePopup(activity, key);
		}
	}

	/**
	 * Start calendar application
	 *
	 * @param activity Parent activity
	 * @param key The key of pressed icon
	 */
	public static void startCalendar(Activity activity, String key) {
		try {
			PackageManager pkManager = activity.getPackageManager();
			String pkName = Sap_Func.packageinstall(activity, "com.android.calendar", "calendar");
			Intent intent;
			if (null != pkName) {
				intent = pkManager.getLaunchIntentForPackage(pkName);
			} else {
				// The fallback opens the calendar provider's view at the current moment by
				// appending "time" and the current millis to CalendarContract.CONTENT_URI.
				long startMillis = System.currentTimeMillis();

				Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
				builder.appendPath("time");
				ContentUris.appendId(builder, startMillis);
				intent = new Intent(Intent.ACTION_VIEW).setData(builder.build());
			}
			activity.startActivity(intent);

			// finish runs only after startActivity returns, so on failure the Activity stays alive
			// to host the popup.
			activity.finish();
		} catch (Exception e) {
			showNotfoundPackagePopup(activity, key);
		}
	}

	/**
	 * Start alarm application
	 *
	 * @param activity Parent activity
	 * @param key The key of pressed icon
	 */
	public static void startAlarm(Activity activity, String key) {
		try {
			PackageManager pkManager = activity.getPackageManager();
			String pkName = Sap_Func.packageinstall(activity, "com.sec.android.app.clockpackage", "clock");

			Intent intent;
			if (null != pkName) {
				intent = pkManager.getLaunchIntentForPackage(pkName);
			} else {
				// The fallback lets any app handling ACTION_SET_ALARM show its alarm setup screen.
				intent = new Intent(AlarmClock.ACTION_SET_ALARM);
			}
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception e) {
			showNotfoundPackagePopup(activity, key);
		}
	}

	/**
	 * Start camera application
	 *
	 * @param activity Parent activity
	 * @param key The key of pressed icon
	 */
	public static void startCamera(Activity activity, String key) {
		try {
			PackageManager pkManager = activity.getPackageManager();
			String pkName = Sap_Func.packageinstall(activity, "com.sec.android.app.camera", "camera");

			Intent intent;
			if (null != pkName) {
				intent = pkManager.getLaunchIntentForPackage(pkName);
			} else {
				// The fallback asks any camera app for a still-image capture, with the quality
				// extra set to 1.
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			}
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception e) {
			showNotfoundPackagePopup(activity, key);
		}
	}

	public static void startSetting(Activity activity, String key) {
		try {
			// Opens this library's own settings screen, so no package lookup is involved.
			Intent intent = new Intent(activity, Sap_SettingsActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception e) {
			showNotfoundPackagePopup(activity, key);
		}
	}

	/**
	 * Shows the message with an empty icon name as a toast and closes the Activity without
	 * switching to the dialog layout.
	 */
	public static void clearMiddle(Activity activity) {
		Sap_Toast.showToast(activity, getNotfoundMsg(activity, ""));
		activity.finish();
	}

	/**
	 * Show up popup for case not found application.
	 *
	 * @param activity Parent activity
	 * @param key The key of pressed app icon.
	 */
	public static void showNotfoundPackagePopup(final Activity activity, String key) {
		WindowManager.LayoutParams wlmp = new WindowManager.LayoutParams();
		wlmp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wlmp.dimAmount = (float) 0.6;

		// Replaces the Activity's whole content with the dialog layout instead of opening a
		// separate window, so the Activity itself acts as the popup. The views below can only be
		// found after this call.
		activity.setContentView(R.layout.lay_sap_common_dialog);
		TextView txt = activity.findViewById(R.id.sap_common_dialog_txt);
		txt.setText(getNotfoundMsg(activity, key));
		View btn = activity.findViewById(R.id.sap_common_dialog_positive_btn);
		// The positive button closes the popup by finishing the Activity.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});

	}

}
