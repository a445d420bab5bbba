/*
 * Captures the shown tab's WebView to a PNG file. onPreExecute draws the WebView into a bitmap on
 * the UI thread. doInBackground writes that bitmap under the download folder and returns its path,
 * or null. onPostExecute clears the activity's capture flags, hides the progress dialog, resets
 * the WebView's layout and toasts the outcome. The bitmap field carries the picture between the
 * first two steps, and null there means failure.
 */
package com.welrilio.sap.browser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_Constants;
import com.welrilio.sap.utils.Sap_Func;
import com.welrilio.sap.utils.Sap_Toast;

import java.io.File;
import java.io.FileOutputStream;

/** Saves the shown tab as it is laid out now as a PNG in the download folder. */
public class CaptureCurrentTask extends AsyncTask<Integer, Void, String> {
	final Sap_BrowserActivity mActivity;
	private Bitmap mBitmap;

	public CaptureCurrentTask(Sap_BrowserActivity activity) {
		mActivity = activity;
	}

	@Override
	protected void onPreExecute() {
		try {
			WebView web = mActivity.mCurrentView.getWebView();
			// A WebView with zero width or height makes createBitmap throw; the catch turns that
			// into a null bitmap and so into the failure toast.
			mBitmap = Bitmap.createBitmap(web.getWidth(), web.getHeight(), Bitmap.Config.ARGB_8888);
			web.draw(new Canvas(mBitmap));
		} catch (Exception e) {
			mBitmap = null;
		}
	}

	@Override
	protected String doInBackground(Integer... params) {
		if (mBitmap == null) return null;
		// The folder is the download setting taken relative to external storage; mkdirs does
		// nothing when it already exists.
		File folder = new File(Sap_Constants.EXTERNAL_STORAGE, Sap_Func.getBrowserSettingObject().getDownload());
		folder.mkdirs();
		// The millisecond timestamp in the name keeps successive captures from overwriting one
		// another.
		File file = new File(folder, "capture_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		// Both flags are reset because the whole-page capture subclass finishes through this same
		// method.
		mActivity.isOverlapCurrentCapture = false;
		mActivity.isOverlapAllCapture = false;
		mActivity.hideProgressDialog();
		if (mActivity.mCurrentView != null) {
			WebView web = mActivity.mCurrentView.getWebView();
			web.setDrawingCacheEnabled(false);
			// Resetting the layout to fill its parent undoes any height set on the WebView for a
			// whole-page capture.
			web.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (path != null) Sap_Toast.showToast(mActivity, mActivity.getString(R.string.capture_saved, path));
		else Sap_Toast.showToast(mActivity, R.string.capture_failed);
	}
}
