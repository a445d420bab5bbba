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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Sap_MainActivityTest {
    static final String HOME = "http://www.homepage.example/global_set.asp";

    /** The browser's settings and tab list are static and its files outlive a test. */
    @Before
    public void resetBrowser() {
        ReflectionHelpers.setStaticField(Sap_Func.class, "sBrowserSetting", null);
        ReflectionHelpers.setStaticField(Sap_WebViewInfo.class, "sInstance", null);
        deleteTree(new File(Sap_Constants.EXTERNAL_STORAGE, ".samplebrand_app"));
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    static Sap_MainActivity start(Intent intent) {
        ActivityController<Sap_MainActivity> controller = Robolectric.buildActivity(Sap_MainActivity.class, intent);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static String loaded(Sap_BrowserActivity browser) {
        return shadowOf(browser.mCurrentView.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void opensTheHomePageOrTheShortcutsPage() {
        assertEquals(HOME, loaded(start(new Intent())));
        Intent shortcut = new Intent(Intent.ACTION_MAIN).putExtra("search_keyword", "https://example.org/page");
        assertEquals("https://example.org/page", loaded(start(shortcut)));
    }

    @Test
    public void typedQueriesSearchAndTypedAddressesLoad() {
        Sap_MainActivity browser = start(new Intent());
        browser.mSearch.setText("cheap flights");
        browser.mSearch.requestFocus();
        browser.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://www.google.com.vn/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=cheap+flights", loaded(browser));
        browser.searchTheWeb("example.org");
        assertEquals("http://example.org", loaded(browser));
        browser.findViewById(R.id.action_btn_home_layout).performClick();
        assertEquals(HOME, loaded(browser));
    }
}
