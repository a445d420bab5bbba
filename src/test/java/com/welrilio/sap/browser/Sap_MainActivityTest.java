/*
 * Starts the browser's main activity under Robolectric and checks its core browsing behaviour: the
 * start page, typed searches and addresses, the Back key's order of steps, tabs restored after a
 * restart, history and bookmarks, the page tools, downloads, uploads, full-screen video and the
 * keyword bar. It also holds the helpers the other browser tests import. `resetBrowser` clears
 * static state and stored files, `start` builds and idles an activity, `touch` taps a view through
 * the window, and `loaded` reads the last address given to the current tab. Checks go through
 * Robolectric shadows of the web view, dialogs and system services, not through rendered pages.
 */
package com.welrilio.sap.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.browser.utils.Sap_Constants;
import com.welrilio.sap.browser.utils.Sap_WebViewInfo;
import com.welrilio.sap.utils.Sap_Func;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welrilio.sap.browser.utils.Sap_BookmarkManager;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;
import com.welrilio.sap.settings.BrowserSettingObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Sap_MainActivityTest {
    /**
     * Start page expected when the launch intent carries no page.
     */
    static final String HOME = "http://www.homepage.example/global_set.asp";

    /** The browser's settings and tab list are static and its files outlive a test. */
    @Before
    public void resetBrowser() {
        // Dropping the cached settings object makes the next read come from storage again.
        ReflectionHelpers.setStaticField(Sap_Func.class, "sBrowserSetting", null);
        ReflectionHelpers.setStaticField(Sap_WebViewInfo.class, "sInstance", null);
        // The app's folder under external storage holds files that outlive a test, such as saved
        // tabs.
        deleteTree(new File(Sap_Constants.EXTERNAL_STORAGE, ".samplebrand_app"));
    }

    /**
     * Deletes depth first, because a folder can only be removed once it is empty. `listFiles` is
     * null for a plain file or a missing path, so those are just deleted; a failed delete is
     * ignored.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    static Sap_MainActivity start(Intent intent) {
        ActivityController<Sap_MainActivity> controller = Robolectric.buildActivity(Sap_MainActivity.class, intent);
        // `setup()` runs create, start, post-create, resume and makes the window visible, so views
        // have a layout for `touch`.
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static String loaded(Sap_BrowserActivity browser) {
        // Reads the shadow's last loaded URL: the address handed to `loadUrl`, whether or not a
        // page ever finished loading.
        return shadowOf(browser.mCurrentView.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void opensTheHomePageOrTheShortcutsPage() {
        assertEquals(HOME, loaded(start(new Intent())));
        // The `search_keyword` extra is the same one the add-to-home shortcut writes, so a
        // shortcut opens its page.
        Intent shortcut = new Intent(Intent.ACTION_MAIN).putExtra("search_keyword", "https://example.org/page");
        assertEquals("https://example.org/page", loaded(start(shortcut)));
    }

    @Test
    public void typedQueriesSearchAndTypedAddressesLoad() {
        Sap_MainActivity browser = start(new Intent());
        browser.mSearch.setText("cheap flights");
        browser.mSearch.requestFocus();
        // Enter with the bar focused submits its text; words that are not an address become a
        // search with spaces encoded as `+`.
        browser.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://www.google.com.vn/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=cheap+flights", loaded(browser));
        browser.searchTheWeb("example.org");
        assertEquals("http://example.org", loaded(browser));
        browser.findViewById(R.id.action_btn_home_layout).performClick();
        assertEquals(HOME, loaded(browser));
    }

    @Test
    public void backKeyClosesFindBarThenMoreLayerThenGoesBackThenClosesTabThenLeavesOnSecondPress() {
        Sap_MainActivity browser = start(new Intent());
        browser.findInPage();
        browser.onBackPressed();
        assertEquals(View.GONE, browser.findViewById(R.id.web_page_search_layout).getVisibility());
        // `true` expands the More layer, which a second Back press then closes before any page
        // navigation.
        browser.controllLayerMore(true);
        browser.onBackPressed();
        assertEquals(View.GONE, browser.mMoreExpandLayout.getVisibility());
        browser.searchTheWeb("https://example.org/a");
        WebView first = browser.mCurrentView.getWebView();
        shadowOf(first).pushEntryToHistory("https://example.org/start");
        // Two pushed entries make the web view able to go back, so Back calls `goBack` once
        // instead of closing anything.
        shadowOf(first).pushEntryToHistory("https://example.org/a");
        browser.onBackPressed();
        assertEquals(1, shadowOf(first).getGoBackInvocations());
        browser.findViewById(R.id.action_forward_layout).performClick();
        assertEquals(1, shadowOf(first).getGoForwardInvocations());
        browser.newTab("https://example.org/b", true);
        // The new tab has no history to go back to, so Back closes it and shows the first tab
        // again.
        browser.onBackPressed();
        assertEquals(1, browser.getWebViews().size());
        assertEquals(first, browser.mCurrentView.getWebView());
        shadowOf(first).setCanGoBack(false);
        // With no history and one tab, the first Back only arms the exit; the second Back finishes
        // the activity.
        browser.onBackPressed();
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void longPressedLinkOpensInANewTabAndOpenTabsComeBackAfterARestart() {
        Sap_MainActivity browser = start(new Intent());
        shadowOf(browser.mCurrentView.getWebView()).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.org/link"));
        browser.longClickPage("https://example.org/link");
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_longtab_open).performClick();
        // Picking an action closes the dialog before the new tab opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, browser.getWebViews().size());
        // The new tab is brought to the front, so the current tab is the link's.
        assertEquals("https://example.org/link", loaded(browser));

        BrowserSettingObject settings = Sap_Func.getBrowserSettingObject();
        // Restoring closed tabs is switched on and saved, so the next start reopens the saved
        // tabs.
        settings.setRestoreClosed(true);
        Sap_Func.setBrowserSettingObject(settings);
        browser.newTab("https://example.org/third", true);
        // Clearing the cache makes the restarted activity read the setting back from storage, not
        // from memory.
        ReflectionHelpers.setStaticField(Sap_Func.class, "sBrowserSetting", null);
        // Pausing saves the open tab list; the new activity reads it at start.
        browser.onPause();
        Sap_MainActivity restarted = start(new Intent());
        assertEquals(3, restarted.getWebViews().size());
        // Tab order is kept: index 1 is the tab opened from the link.
        assertEquals("https://example.org/link", shadowOf(restarted.getWebViews().get(1).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void finishedPagesGoToHistoryAndTheOptionMenuBookmarksThePageOnce() {
        Sap_MainActivity browser = start(new Intent());
        // Turns on load callbacks, so the page-finished handler that records history runs.
        shadowOf(browser.mCurrentView.getWebView()).performSuccessfulPageLoadClientCallbacks();
        browser.searchTheWeb("https://example.org/visited");
        shadowOf(Looper.getMainLooper()).idle();
        boolean recorded = false;
        for (Sap_HistoryItem item : new Sap_HistoryDatabaseHandler(browser).getLastHundredItems()) {
            recorded |= "https://example.org/visited".equals(item.getUrl());
        }
        assertTrue(recorded);
        // The address bar shows the finished page's address.
        assertEquals("https://example.org/visited", "" + browser.mSearch.getText());

        browser.findViewById(R.id.action_add_bookmark).performClick();
        browser.findViewById(R.id.action_add_bookmark).performClick();
        // Two presses of the bookmark action on the same page still leave one bookmark.
        assertEquals(1, new Sap_BookmarkManager(browser).getBookmarks().size());
        assertEquals("https://example.org/visited", new Sap_BookmarkManager(browser).getBookmarks().get(0).getUrl());
    }

    /** A finger's tap: DOWN and UP delivered to the window at the view's centre. */
    static void touch(android.app.Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window pixels: a view at (0, 100) sized 200 × 50 is tapped at (100, 125).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        // Sending the events to the decor view makes the hierarchy route the tap, so a covering
        // view would take it instead of the target.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs click handlers and anything posted by them before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageToolsShareCopyAddToHomeAndFindInPage() {
        Sap_MainActivity browser = start(new Intent());
        browser.searchTheWeb("https://example.org/tools");
        touch(browser, Sap_BrowserToolsTest.moreMenu(browser).findViewById(R.id.lay_share));
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        // Share goes out as a chooser wrapping a send intent whose text is the page address.
        assertEquals("https://example.org/tools", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        touch(browser, Sap_BrowserToolsTest.moreMenu(browser).findViewById(R.id.lay_copy));
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.org/tools", "" + clipboard.getPrimaryClip().getItemAt(0).getText());

        touch(browser, Sap_BrowserToolsTest.morePage2(browser).findViewById(R.id.lay_add_home));
        ShortcutManager shortcuts = browser.getSystemService(ShortcutManager.class);
        // The pinned shortcut's intent carries the page in `search_keyword`, the extra that
        // `start` honours at launch.
        assertEquals("https://example.org/tools", shortcuts.getPinnedShortcuts().get(0).getIntent().getStringExtra("search_keyword"));

        touch(browser, Sap_BrowserToolsTest.morePage2(browser).findViewById(R.id.lay_pagesearch));
        assertEquals(View.VISIBLE, browser.findViewById(R.id.web_page_search_layout).getVisibility());
        browser.setFindResult(0, 3);
        // `setFindResult(0, 3)` means match index 0 of 3; the label shows it one-based as "1 /3".
        assertEquals("1 /3", "" + ((android.widget.TextView) browser.findViewById(R.id.web_page_search_result_txt)).getText());
    }

    @Test
    public void linksDownloadIntoTheDownloadFolderAndMemoUploadFullscreenAndKeywordsWork() throws Exception {
        Sap_MainActivity browser = start(new Intent());
        shadowOf(browser.mCurrentView.getWebView()).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://example.org/cat.png"));
        browser.longClickPage("https://example.org/cat.png");
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_longtab_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_web_confirm_dialog_positive_btn).performClick();
        android.app.DownloadManager downloads = (android.app.DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("https://example.org/cat.png", request.getUri().toString());
        // The file is named after the last segment of the URL and goes in the Download folder.
        assertTrue(request.getDestination().getPath().endsWith("/Download/cat.png"));

        shadowOf(browser.mCurrentView.getWebView()).performSuccessfulPageLoadClientCallbacks();
        browser.searchTheWeb("https://example.org/article");
        shadowOf(Looper.getMainLooper()).idle();
        browser.openComment();
        // The memo page is loaded with a `v=` query; only the prefix is fixed here.
        assertTrue(loaded(browser).startsWith("https://t.samplebrand.example/app/memo/list.do?v="));

        // A one-element array lets the anonymous callback store the picked URI where the test can
        // read it.
        final android.net.Uri[] uploaded = new android.net.Uri[1];
        browser.openFileChooser(new android.webkit.ValueCallback<android.net.Uri>() {
            @Override
            public void onReceiveValue(android.net.Uri value) { uploaded[0] = value; }
        });
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        // A RESULT_OK result with data is passed to the waiting callback as that URI.
        shadowOf(browser).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://files/1")));
        assertEquals("content://files/1", "" + uploaded[0]);

        android.widget.FrameLayout video = new android.widget.FrameLayout(browser);
        browser.onShowCustomView(video, 0, new android.webkit.WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() { }
        });
        // While a custom view, such as a video, is shown, the web view is hidden.
        assertFalse(browser.mCurrentView.getWebView().isShown());
        browser.onHideCustomView();
        assertEquals(View.VISIBLE, browser.mCurrentView.getWebView().getVisibility());
        // Hiding the custom view makes the web view visible again and clears the full-screen
        // window flag.
        assertEquals(0, browser.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // At the next start the keyword bar offers the visited pages that match the last search.
        Sap_MainActivity again = start(new Intent());
        android.widget.LinearLayout keywords = (android.widget.LinearLayout) again.findViewById(R.id.btn_group);
        // The keyword buttons fill in after start, not at once; polling up to 100 times, 20 ms
        // each, waits for the first one.
        for (int i = 0; i < 100 && keywords.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(keywords.getChildCount() > 0);
        keywords.getChildAt(0).performClick();
        // The first keyword opens a page the last search visited, so the loaded address contains
        // that page's path.
        assertTrue(loaded(again).contains("article"));
    }
}
