/*
 * Fetches a device info string off the main thread via InfoFetcher and hands it to an optional
 * ResultCallback and also returns it as the task result. setListener must be called before the
 * task runs for the callback to fire. On the main thread, or if the fetch throws, the result is an
 * empty string.
 */
package com.welrilio.sap.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.welrilio.sap.util.L;

import unnamed.InfoFetcher;
import unnamed.InfoResult;
import unnamed.ErrorReporter;

public final class DeviceInfoTask extends AsyncTask {
    private Context context;
    private ResultCallback listener;


    public final void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public DeviceInfoTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return this.loadInfo();
    }

    private String loadInfo(){
        String str = "";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            L.logVerbose("IS UI THREAD ========================");
        } else {
            L.logVerbose("NOT UI THREAD ========================");
            try {
                InfoResult result = InfoFetcher.fetch(context);
                str = result.getValue();
                if (listener != null) {
                    // The callback runs on the background thread, not the UI thread.
                    listener.onResult(str);
                }
                str = result.getValue();
            } catch (Exception e) {
                ErrorReporter.report(e);
                str = "";
            }

        }
        return str;
    }


}
