package com.welrilio.sap.cleanup;

import android.content.Context;
import android.os.AsyncTask;

import com.welrilio.sap.utils.Sap_Func;

/**
 * The app-info check of CapplicationAPI. Its server exchange is not part of this tree, so the check
 * records when it last ran.
 */
public class KcCheckTask extends AsyncTask<Void, Void, Void> {
	private final Context mContext;

	public KcCheckTask(Context context) {
		mContext = context.getApplicationContext();
	}

	@Override
	protected Void doInBackground(Void... params) {
		Sap_Func.setPreferences(mContext, "KC_CHECK_TIME", String.valueOf(System.currentTimeMillis()));
		return null;
	}
}
