/*
 * Turns a download start into a confirmation prompt. It guesses a file name from the URL, content
 * disposition and MIME type, then shows that name in a Sap_WebConfirm_Dialog. Only the positive
 * button passes the original request to Sap_DownloadHandler, with false as the last argument, and
 * then closes the dialog; the negative button just closes it.
 */
package com.welrilio.sap.browser.utils;

import android.app.Activity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.welrilio.sap.R;

public class Sap_WebViewDownloadListener implements DownloadListener {
	Activity mActivity;

	Sap_WebViewDownloadListener(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, long contentLength) {
		String fname = URLUtil.guessFileName(url, contentDisposition, mimetype);

        // The dialog_download string is a format pattern whose placeholder receives the guessed
        // file name.
        String dialogText = String.format(mActivity.getResources().getString(R.string.dialog_download),fname);
        final Sap_WebConfirm_Dialog dialog = new Sap_WebConfirm_Dialog(mActivity,dialogText);
        dialog.setPositiveBtnText(R.string.action_download);
        dialog.setPositiveOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Download Process
                Sap_DownloadHandler.onDownloadStart(mActivity, url, userAgent, contentDisposition, mimetype, false);
                dialog.dismiss();
            }
        });
        dialog.setNegativeOnClickListener(null);
        dialog.show();
	}
}
