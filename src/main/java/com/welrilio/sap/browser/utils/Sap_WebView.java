/*
 * Wraps one WebView per tab and connects it to the hosting activity through Sap_BrowserController.
 * The constructor installs page and chrome clients, a download listener, a find listener and a
 * long-press filter, applies the browser settings, then loads the first URL. The clients keep
 * per-tab state: a page-finished flag and the page's meta description. Only the foreground tab
 * reports URL and progress. Finished pages are written to history unless the host is incognito.
 * The remaining methods call straight through to the WebView.
 */
package com.welrilio.sap.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.utils.Sap_Func;

/** One browser tab: a WebView whose clients report to the browser screen. */
public class Sap_WebView {
	/**
	 * Used instead of the WebView's own agent when the agent setting is 2.
	 */
	private static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";

	private final Activity mActivity;
	private final Sap_BrowserController mController;
	private final WebView mWebView;
	/**
	 * Captured before any setting changes it, so switching the agent setting back restores the
	 * original agent.
	 */
	private final String mDefaultUserAgent;
	private int mPosition;
	private boolean mForegroundTab;
	private boolean mPageFinished;
	private Bitmap mScreenShot;
	private String mHtmlMeta = "";

	public Sap_WebView(Activity activity, String url) {
		mActivity = activity;
		mController = (Sap_BrowserController) activity;
		mWebView = new WebView(activity);
		mDefaultUserAgent = mWebView.getSettings().getUserAgentString();
		mWebView.setWebViewClient(new TabWebViewClient());
		mWebView.setWebChromeClient(new TabChromeClient());
		mWebView.setDownloadListener(new Sap_WebViewDownloadListener(activity));
		mWebView.setFindListener(new WebView.FindListener() {
			@Override
			public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
				// Only the final count is reported; activeMatchOrdinal is the zero-based index of
				// the highlighted match.
				if (isDoneCounting) mController.setFindResult(activeMatchOrdinal, numberOfMatches);
			}
		});
		mWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				int type = mWebView.getHitTestResult().getType();
				// Only links and images trigger the browser's long-press handling. Returning false
				// for other hits leaves them to the WebView's default handling.
				if (type != WebView.HitTestResult.SRC_ANCHOR_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
						&& type != WebView.HitTestResult.IMAGE_TYPE) return false;
				mController.onLongPress();
				return true;
			}
		});
		initializePreferences(activity);
		// A null URL leaves the tab blank.
		if (url != null) loadUrl(url);
	}

	/** Applies the browser settings: user agent, images, cookies. */
	public void initializePreferences(Context context) {
		BrowserSettingObject settings = Sap_Func.getBrowserSettingObject();
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBlockNetworkImage(settings.isBlockImages());
		webSettings.setUserAgentString(settings.getAgentchoose() == 2 ? DESKTOP_USER_AGENT : mDefaultUserAgent);
		CookieManager.getInstance().setAcceptCookie(mController.isIncognito() ? settings.isIncognitoCookies() : settings.isCookies());
	}

	private class TabWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			mPageFinished = false;
			// Only the foreground tab's pages update the address bar.
			if (mForegroundTab) mController.updateUrl(url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			mPageFinished = true;
			if (mForegroundTab) mController.updateUrl(url);
			// Incognito hosts and about:blank leave no history; the database handler is opened and
			// closed for each finished page.
			if (!mController.isIncognito() && url != null && !url.equals("about:blank")) {
				Sap_HistoryDatabaseHandler history = new Sap_HistoryDatabaseHandler(mActivity);
				history.visitHistoryItem(url, view.getTitle(), System.currentTimeMillis());
				history.close();
			}
			view.evaluateJavascript("(function(){var m=document.querySelector('meta[name=\"description\"]');return m?m.content:'';})()",
					new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							// evaluateJavascript returns a JSON-encoded string, so the outer
							// quotes are stripped. "\"News site\"" becomes News site, and "\"\""
							// for no description becomes an empty string. Escaped characters
							// inside are kept as they came.
							mHtmlMeta = value == null || value.length() < 2 ? "" : value.substring(1, value.length() - 1);
						}
					});
		}
	}

	private class TabChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (mForegroundTab) mController.updateProgress(newProgress);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// The activity's requested orientation at this moment goes along with the view.
			mController.onShowCustomView(view, mActivity.getRequestedOrientation(), callback);
		}

		@Override
		public void onHideCustomView() { mController.onHideCustomView(); }

		@Override
		public Bitmap getDefaultVideoPoster() { return mController.getDefaultVideoPoster(); }

		@Override
		public View getVideoLoadingProgressView() { return mController.getVideoLoadingProgressView(); }

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			mController.onCreateWindow(isUserGesture, resultMsg);
			return false;
		}

		@Override
		public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
			// Adapts the controller's single-Uri callback to the array callback: a null result
			// becomes null, and one Uri becomes a one-element array.
			mController.openFileChooser(new ValueCallback<Uri>() {
				@Override
				public void onReceiveValue(Uri value) {
					filePathCallback.onReceiveValue(value == null ? null : new Uri[] { value });
				}
			});
			// Returning true tells the WebView that the callback will be invoked.
			return true;
		}
	}

	public WebView getWebView() { return mWebView; }
	public void setPosition(int position) { mPosition = position; }
	public int getPosition() { return mPosition; }
	public void setForegroundTab(boolean foreground) { mForegroundTab = foreground; }
	public void resumeTimers() { mWebView.resumeTimers(); }
	public void pauseTimers() { mWebView.pauseTimers(); }
	public void onResume() { mWebView.onResume(); }
	public void onPause() { mWebView.onPause(); }

	public void onDestroy() {
		// Loading is stopped before destroy; the WebView must not be used after this call.
		mWebView.stopLoading();
		mWebView.destroy();
	}

	public String getUrl() { return mWebView.getUrl(); }
	/**
	 * A page with no title yet gives an empty string instead of null.
	 */
	public String getTitle() { return mWebView.getTitle() == null ? "" : mWebView.getTitle(); }
	public int getProgress() { return mWebView.getProgress(); }
	public Bitmap getFavicon() { return mWebView.getFavicon(); }

	/** Keeps a copy of the tab's picture; the drawing cache it comes from is recycled. */
	public void setScreenShot(Bitmap shot, int index) { mScreenShot = Bitmap.createBitmap(shot); }
	public Bitmap getScreenShot() { return mScreenShot; }

	public boolean canGoBack() { return mWebView.canGoBack(); }
	public void goBack() { mWebView.goBack(); }
	public boolean canGoForward() { return mWebView.canGoForward(); }
	public void goForward() { mWebView.goForward(); }
	public void loadUrl(String url) { mWebView.loadUrl(url); }
	public void stopLoading() { mWebView.stopLoading(); }
	public void reload() { mWebView.reload(); }
	public void find(String text) { mWebView.findAllAsync(text); }
	public void findNext(boolean forward) { mWebView.findNext(forward); }
	public void clearHighlighting() { mWebView.clearMatches(); }
	public boolean isShown() { return mWebView.isShown(); }
	public void setVisibility(int visibility) { mWebView.setVisibility(visibility); }
	public void requestFocus() { mWebView.requestFocus(); }
	/**
	 * False from onPageStarted until onPageFinished for the current load.
	 */
	public boolean isPageFinished() { return mPageFinished; }
	public String getHtmlMeta() { return mHtmlMeta; }
	/**
	 * Same value as getTitle: empty when the page has no title.
	 */
	public String getHtmlTitle() { return getTitle(); }
}
