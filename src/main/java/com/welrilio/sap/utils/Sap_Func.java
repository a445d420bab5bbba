/*
 * Static helpers the browser part calls from many places. They share three kinds of state: the
 * cached BrowserSettingObject, mirrored in a JSON file on external storage; a private
 * SharedPreferences file for flags and times; and JSON files in a user directory shared with other
 * apps that carry the bar. The bar itself is driven by the NOTIBAR_STATE flag together with the
 * service start, stop and restart-alarm helpers.
 */
package com.welrilio.sap.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Patterns;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.service.BaseRequestService;
import com.welrilio.sap.service.HuvleNotiBarService;
import com.welrilio.sap.service.NotiBarReceiver;
import com.welrilio.sap.settings.BrowserSettingObject;
import com.welrilio.sap.vo.NotiActionPkgListObject;
import com.welrilio.sap.vo.UserPropertyObject;

import java.net.URLEncoder;

import unnamed.CryptoUtil;

/** The browser's shared helpers: its settings, preferences, URLs and clean-up. */
public class Sap_Func {
	private static final String PREFS_NAME = "sap_preferences";
	private static final String VERSION_NAME = "1.0";
	private static final String SETTING_DIR = "/.samplebrand_app/.setting/";
	private static final String SETTING_FILE = ".browser_setting.txt";

	/** The loaded browser settings; read from the setting file on first use. */
	private static BrowserSettingObject sBrowserSetting;

	/**
	 * A missing or unparsable file yields a default object. It is cached but not written to disk
	 * until setBrowserSettingObject runs.
	 */
	public static synchronized BrowserSettingObject getBrowserSettingObject() {
		if (sBrowserSetting == null) {
			sBrowserSetting = JsonUtils.JsonToObj((String) Sap_FileUtil.readCommonData(SETTING_DIR + SETTING_FILE), BrowserSettingObject.class);
			if (sBrowserSetting == null) sBrowserSetting = new BrowserSettingObject();
		}
		return sBrowserSetting;
	}

	/**
	 * The cache is replaced before the write, so later reads see the new object even if the file
	 * write fails. A caller that edits the cached object must still call this to persist the
	 * change.
	 */
	public static synchronized void setBrowserSettingObject(BrowserSettingObject setting) {
		sBrowserSetting = setting;
		Sap_FileUtil.writeCommonData(SETTING_DIR, SETTING_FILE, JsonUtils.JsonToString(setting));
	}

	public static void setWindowFullScreen(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void initImageLoader(Context context) {
		// init is guarded because the image loader holds one global configuration.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
	}

	public static DisplayImageOptions getNoRoundOption(int failRes, int loadingRes) {
		// failRes covers both empty URIs and failed loads; images are cached in memory and on
		// disk.
		return new DisplayImageOptions.Builder().showImageOnLoading(loadingRes).showImageForEmptyUri(failRes)
				.showImageOnFail(failRes).cacheInMemory(true).cacheOnDisk(true).build();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Missing keys read as "" here and as false in getvalueB, so an unset key cannot be told apart
	 * from an empty value.
	 */
	public static String getvalue(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	public static boolean getvalueB(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}

	public static void setPreferences(Context context, String key, String value) {
		// apply writes to disk in the background, but the next read in this process already sees
		// the new value.
		getPreferences(context).edit().putString(key, value).apply();
	}

	public static void setPreferencesB(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).apply();
	}

	/** The browser part's own version, shown on the advanced settings. */
	public static String getVersionname() {
		return VERSION_NAME;
	}

	/** Whether the notification bar is on (set by the settings switch and by initSapStartapp). */
	public static boolean isNotiBarState(Context context) {
		return getvalueB(context, "NOTIBAR_STATE");
	}

	public static void setNotiBarState(Context context, boolean state) {
		setPreferencesB(context, "NOTIBAR_STATE", state);
	}

	/** Shows the notification bar again with the current settings, when it is on. */
	public static void notiUpdate(Context context) {
		// Starting a service that is already running calls onStartCommand again, which posts the
		// bar afresh.
		if (isNotiBarState(context)) context.startService(new Intent(context, HuvleNotiBarService.class));
	}

	public static void notiCancel(Context context) {
		// Stopping the service runs its onDestroy, which cancels the notification. NOTIBAR_STATE
		// is left unchanged, so the restart alarm's notiUpdate can bring the bar back.
		context.stopService(new Intent(context, HuvleNotiBarService.class));
	}

	/** A typed address becomes a URL; anything else a search with the chosen search engine. */
	public static String getCheckUrl(String query) {
		String text = query.trim();
		// Text with a scheme and a colon and no spaces is kept as it is, e.g. "about:blank" or
		// "mailto:a@b".
		if (text.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") && !text.contains(" ")) return text;
		if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) return "http://" + text;
		BrowserSettingObject setting = getBrowserSettingObject();
		String searchUrl;
		// search 0 falls back to the default engine when searchurl is not an http or https
		// address, just like any code other than 2.
		if (setting.getSearch() == 0 && (setting.getSearchurl().startsWith("http://") || setting.getSearchurl().startsWith("https://"))) {
			searchUrl = setting.getSearchurl();
		} else if (setting.getSearch() == 2) {
			searchUrl = "https://vn.search.yahoo.com/search?p=";
		} else {
			searchUrl = "https://www.google.com.vn/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=";
		}
		try {
			// For example, "a b" is encoded as "a+b". Java always supports UTF-8, so the unencoded
			// fallback is not reached in practice.
			return searchUrl + URLEncoder.encode(text, "UTF-8");
		} catch (Exception e) {
			return searchUrl + text;
		}
	}

	/** The site's favicon address, or "" when the URL has no host. */
	public static String getFaviconURL(String url) {
		if (url == null) return "";
		Uri uri = Uri.parse(url);
		if (uri.getScheme() == null || uri.getHost() == null) return "";
		return uri.getScheme() + "://" + uri.getHost() + "/favicon.ico";
	}

	public static String getdeviceid(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Encodes (true) or decodes (false) through the app's own CryptoUtil. */
	public static String keysec(Context context, String value, boolean encode) {
		return encode ? CryptoUtil.encrypt(value) : CryptoUtil.decrypt(value);
	}

	public static void webViewTempFileClear(Context context) {
		// A throwaway WebView is enough because clearCache(true) clears the disk cache shared by
		// all of the app's WebViews. Creating a WebView requires the UI thread.
		WebView webView = new WebView(context);
		webView.clearCache(true);
		webView.destroy();
	}

	public static boolean clearHistory(Context context) {
		return new Sap_HistoryDatabaseHandler(context).deleteAllHistory();
	}

	public static void clearCookies(Context context) {
		// Passing null skips the completion callback; the removal itself runs asynchronously.
		CookieManager.getInstance().removeAllCookies(null);
	}

	/**
	 * The given package when it is installed, else the first launchable installed package whose
	 * name holds the keyword (e.g. "calculator"), else null.
	 */
	public static String packageinstall(Context context, String packageName, String keyword) {
		PackageManager pm = context.getPackageManager();
		try {
			// getPackageInfo throws when the package is absent, which falls through to the keyword
			// scan.
			pm.getPackageInfo(packageName, 0);
			return packageName;
		} catch (PackageManager.NameNotFoundException e) { }
		for (ApplicationInfo app : pm.getInstalledApplications(0)) {
			// With several matches, the result is whichever comes first in
			// getInstalledApplications' order; only apps with a launch intent count.
			if (app.packageName.contains(keyword) && pm.getLaunchIntentForPackage(app.packageName) != null) return app.packageName;
		}
		return null;
	}

	private static final String USER_DIR = "/.samplebrand_app/.user/";
	private static final String USER_FILE = ".user_property.txt";
	private static final String NOTI_PKG_FILE = ".noti_action_pkg.txt";

	/** The stored user property, or a new one. */
	public static UserPropertyObject getBaseUserPropertyFile(Context context) {
		UserPropertyObject property = JsonUtils.JsonToObj((String) Sap_FileUtil.readCommonData(USER_DIR + USER_FILE), UserPropertyObject.class);
		return property != null ? property : new UserPropertyObject();
	}

	public static void updateUserProperty(UserPropertyObject property) {
		Sap_FileUtil.writeCommonData(USER_DIR, USER_FILE, JsonUtils.JsonToString(property));
	}

	/** The packages on the device that carry the bar, kept in a shared file on external storage. */
	public static NotiActionPkgListObject getNotiActionPkgListFile(Context context) {
		NotiActionPkgListObject list = JsonUtils.JsonToObj((String) Sap_FileUtil.readCommonData(USER_DIR + NOTI_PKG_FILE), NotiActionPkgListObject.class);
		return list != null ? list : new NotiActionPkgListObject();
	}

	/** Adds this app to the packages that carry the bar. */
	public static void setNotiActionPackage(Context context) {
		// The file is rewritten only when this package is missing, so repeated calls keep a single
		// entry.
		NotiActionPkgListObject list = getNotiActionPkgListFile(context);
		if (!list.getNotiActionPkgList().contains(context.getPackageName())) {
			list.getNotiActionPkgList().add(context.getPackageName());
			Sap_FileUtil.writeCommonData(USER_DIR, NOTI_PKG_FILE, JsonUtils.JsonToString(list));
		}
	}

	/** The action and receiver the bar's apps tell each other by. */
	public static String getReceiver() {
		return "com.welrilio.sap.action.NOTI_BAR";
	}

	public static String getReceiverClass() {
		return NotiBarReceiver.class.getName();
	}

	private static PendingIntent getRestartIntent(Context context) {
		// The same action and request code 0 make register and unregister build matching
		// PendingIntents, which is what lets cancel find the alarm.
		Intent restart = new Intent(context, NotiBarReceiver.class).setAction(NotiBarReceiver.ACTION_RESTART);
		return PendingIntent.getBroadcast(context, 0, restart, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/** Brings the bar back every quarter hour, should the system have stopped it. */
	public static void registerRestartAlarm(Context context) {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES,
				getRestartIntent(context));
	}

	public static void unregisterRestartAlarm(Context context) {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(getRestartIntent(context));
	}

	/**
	 * Queues a TYPE_BASE sync; BaseRequestService stores its time under the key "SYNC_TIME_1".
	 */
	public static void registerBaseRequest(Context context) {
		context.startService(new Intent(context, BaseRequestService.class)
				.putExtra(BaseRequestService.EXTRA_SYNC_TYPE, BaseRequestService.TYPE_BASE));
	}
}
