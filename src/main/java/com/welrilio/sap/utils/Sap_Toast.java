/*
 * Shows a short toast from a custom layout with the message in its text view; the resource-id form
 * looks up the string first.
 */
package com.welrilio.sap.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welrilio.sap.R;

/** The browser's toast, in its own layout. */
public class Sap_Toast {

	public static void showToast(Context context, int resId) {
		showToast(context, context.getString(resId));
	}

	public static void showToast(Context context, String message) {
		// With no parent given, the root's layout attributes from the XML are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.lay_sap_toast, null);
		((TextView) view.findViewById(R.id.sap_toast_txt)).setText(message);
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}
}
