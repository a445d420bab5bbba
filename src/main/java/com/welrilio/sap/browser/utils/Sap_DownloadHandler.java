/*
 * Hands a WebView download to the system DownloadManager. The file is saved into the
 * download-folder setting under external storage, with a name guessed from the URL and headers.
 */
package com.welrilio.sap.browser.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;

import com.welrilio.sap.utils.Sap_Func;

import java.io.File;

/** Starts a download through the system DownloadManager into the download-folder setting. */
public class Sap_DownloadHandler {

	public static void onDownloadStart(Activity activity, String url, String userAgent,
			String contentDisposition, String mimetype, boolean privateBrowsing) {
		// guessFileName prefers the Content-Disposition name, else the URL's last segment, and
		// adds an extension from the MIME type.
		String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
		File folder = new File(Sap_Constants.EXTERNAL_STORAGE, Sap_Func.getBrowserSettingObject().getDownload());
		folder.mkdirs();
		try {
			// The Request constructor throws IllegalArgumentException for non-HTTP(S) URIs; the
			// catch logs it and no download starts.
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			if (mimetype != null) request.setMimeType(mimetype);
			if (userAgent != null) request.addRequestHeader("User-Agent", userAgent);
			request.setTitle(fileName);
			// The notification stays visible while running and after completion.
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationUri(Uri.fromFile(new File(folder, fileName)));
			((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		} catch (Exception e) {
			Log.e("Sap_DownloadHandler", Log.getStackTraceString(e));
		}
	}
}
