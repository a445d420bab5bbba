/*
 * Drives the browser's list screens (search, history and bookmarks, and the tab overview) from the
 * main activity through a real tap, then runs each opened screen and hands its result back to the
 * browser. The `open` and `answer` helpers stand in for the system: `open` builds the screen from
 * the intent the browser fired, and `answer` delivers that screen's result code and intent to
 * `onActivityResult` under the original request. Each test's final check is the address the
 * current tab was last told to load. Static browser state is reset before every test through the
 * main test's reset.
 */
package com.welrilio.sap.browser;

import static com.welrilio.sap.browser.Sap_MainActivityTest.loaded;
import static com.welrilio.sap.browser.Sap_MainActivityTest.start;
import static com.welrilio.sap.browser.Sap_MainActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.pageinfo.Sap_PageInfoActivity;
import com.welrilio.sap.browser.utils.Sap_BookmarkManager;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.browser.utils.Sap_HistoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Sap_BrowserListsTest {

    @Before
    public void resetBrowser() {
        // Settings and tab list are static, so without this a previous test's tabs and files would
        // leak in.
        new Sap_MainActivityTest().resetBrowser();
    }

    /** Runs the screen the browser opened and hands its result back, as the system does. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent (nothing was started) fails here, and a named screen must be this one.
        assertTrue(intent.getComponent() == null || type.getName().equals(intent.getComponent().getClassName()));
        // `setup()` runs the full create-to-resume sequence, so lists are already filled when the
        // test reads them.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Runs anything the screen posted while starting, such as adapter fills, before the test
        // touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Passes the screen's result through `receiveResult`, matched to `request`, so the browser's
     * result handler runs as if the screen had closed.
     */
    static void answer(Sap_BrowserActivity browser, Intent request, Activity screen) {
        ShadowActivity result = shadowOf(screen);
        shadowOf(browser).receiveResult(request, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void searchScreenReturnsTypedTextOrAPickedHistoryPage() {
        Sap_MainActivity browser = start(new Intent());
        // Seeds one history entry so the history list has a child at group 0, position 0 to pick
        // later.
        new Sap_HistoryDatabaseHandler(browser).visitHistoryItem("https://example.org/old", "Old page", System.currentTimeMillis());
        touch(browser, browser.mSearch);
        // The tap on the address bar must start the search screen rather than edit in place.
        Intent request = shadowOf(browser).getNextStartedActivity();
        assertEquals(Sap_BrowserSearchActivity.class.getName(), request.getComponent().getClassName());

        Sap_BrowserSearchActivity search = open(Sap_BrowserSearchActivity.class, request);
        search.mSearchEdit.setText("weather");
        // The editor action GO makes the screen set its result with the typed text; a plain query
        // comes back as a search-engine address.
        search.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        answer(browser, request, search);
        assertEquals("https://www.google.com.vn/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=weather", loaded(browser));

        touch(browser, browser.mSearch);
        search = open(Sap_BrowserSearchActivity.class, shadowOf(browser).getNextStartedActivity());
        ExpandableListView history = (ExpandableListView) search.findViewById(R.id.list_history);
        // Builds the first history row through the adapter and clicks it, which sets the picked
        // page as the screen's result.
        history.getExpandableListAdapter().getChildView(0, 0, false, null, history).performClick();
        // The first request is passed again; the screen reopened from the later tap is of the same
        // class, so the browser treats the result the same way.
        answer(browser, request, search);
        assertEquals("https://example.org/old", loaded(browser));

        // After a picked page and after Back, the next tap on the bar opens the search screen again.
        touch(browser, browser.mSearch);
        search = open(Sap_BrowserSearchActivity.class, shadowOf(browser).getNextStartedActivity());
        // Back closes the screen with no page picked; the next check proves the bar is not left in
        // a state that blocks a new search.
        search.onBackPressed();
        answer(browser, request, search);
        touch(browser, browser.mSearch);
        assertEquals(request.getComponent(), shadowOf(browser).getNextStartedActivity().getComponent());
    }

    @Test
    public void bookmarksOpenEditAndUnstarAndHistoryStarsAndClears() {
        Sap_MainActivity browser = start(new Intent());
        Sap_BookmarkManager bookmarks = new Sap_BookmarkManager(browser);
        // One bookmark exists before the screen opens, so the bookmark list has a row 0.
        bookmarks.addBookmark(new Sap_HistoryItem("https://example.org/a", "A", 1L));
        // Another screen closing its handler leaves this one working.
        Sap_HistoryDatabaseHandler handler = new Sap_HistoryDatabaseHandler(browser);
        new Sap_HistoryDatabaseHandler(browser).close();
        // Writing through the first handler after the second was closed shows that closing one
        // does not close a database they share.
        handler.visitHistoryItem("https://example.org/h", "H", System.currentTimeMillis());
        touch(browser, Sap_BrowserToolsTest.moreMenu(browser).findViewById(R.id.lay_bookmark));
        Intent request = shadowOf(browser).getNextStartedActivity();
        Sap_HistoryBookmarksActivity screen = open(Sap_HistoryBookmarksActivity.class, request);
        // Opened from the bookmark entry, the pager starts on page 1, the bookmark page.
        assertEquals(1, screen.mPager.getCurrentItem());

        ListView list = (ListView) screen.findViewById(R.id.list_bookmarks);
        View row = list.getAdapter().getView(0, null, list);
        // A long press opens the row's menu dialog; its modify entry opens an edit dialog whose
        // first field holds the title.
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_his_list_modify_tab).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sap_web_edit_1_edit)).setText("Renamed");
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_web_edit_dialog_positive_btn).performClick();
        assertEquals("Renamed", bookmarks.getBookmarks().get(0).getTitle());

        ExpandableListView history = (ExpandableListView) screen.findViewById(R.id.list_history);
        // Tapping the star area of the seeded history row bookmarks that page, so the count goes
        // from 1 to 2.
        history.getExpandableListAdapter().getChildView(0, 0, false, null, history).findViewById(R.id.list_history_lay3).performClick();
        assertEquals(2, bookmarks.getBookmarks().size());
        // Tapping the star area of bookmark row 0 removes that bookmark, taking the count from 2
        // back to 1.
        list.getAdapter().getView(0, null, list).findViewById(R.id.list_bookmarks_lay3).performClick();
        assertEquals(1, bookmarks.getBookmarks().size());

        // Page 0 is the history page; its title delete button asks for confirmation before
        // clearing all history.
        screen.mPager.setCurrentItem(0);
        screen.findViewById(R.id.sap_title_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_web_confirm_dialog_positive_btn).performClick();
        assertTrue(new Sap_HistoryDatabaseHandler(browser).getLastHundredItems().isEmpty());

        // The remaining bookmark row is tapped last so the screen's result is that bookmark, which
        // the browser then loads.
        list.getAdapter().getView(0, null, list).performClick();
        answer(browser, request, screen);
        assertEquals(bookmarks.getBookmarks().get(0).getUrl(), loaded(browser));
    }

    @Test
    public void tabOverviewSwitchesClosesAndOpensTabs() {
        Sap_MainActivity browser = start(new Intent());
        // With the start page this makes three tabs, the third shown.
        browser.newTab("https://example.org/second", true);
        browser.newTab("https://example.org/third", true);
        touch(browser, browser.findViewById(R.id.action_btn_pageinfo_layout));
        Intent request = shadowOf(browser).getNextStartedActivity();
        Sap_PageInfoActivity overview = open(Sap_PageInfoActivity.class, request);
        LinearLayout cards = (LinearLayout) overview.findViewById(R.id.pageinfo_linear_container);
        assertEquals(3, cards.getChildCount());
        // Tapping card 1's image picks the second tab and sets it as the result.
        cards.getChildAt(1).findViewById(R.id.pageinfo_item_img_layout).performClick();
        answer(browser, request, overview);
        assertEquals("https://example.org/second", loaded(browser));

        // Closing a tab left of the shown one keeps the shown one.
        touch(browser, Sap_BrowserToolsTest.moreMenu(browser).findViewById(R.id.lay_tab));
        overview = open(Sap_PageInfoActivity.class, shadowOf(browser).getNextStartedActivity());
        cards = (LinearLayout) overview.findViewById(R.id.pageinfo_linear_container);
        // Card 0 is the start-page tab, left of the shown second tab; closing it drops the tab
        // count from 3 to 2.
        cards.getChildAt(0).findViewById(R.id.pageinfo_close).performClick();
        assertEquals(2, browser.getWebViews().size());
        overview.onBackPressed();
        answer(browser, request, overview);
        assertEquals("https://example.org/second", loaded(browser));

        overview = open(Sap_PageInfoActivity.class, request);
        // The add button asks for a new tab; the browser stays open and the count rises from 2 to
        // 3.
        overview.findViewById(R.id.pageinfo_btn_add).performClick();
        answer(browser, request, overview);
        assertEquals(3, browser.getWebViews().size());
        assertFalse(browser.isFinishing());

        // A blank tab, with no address yet, has its card too.
        browser.newTab(null, false);
        overview = open(Sap_PageInfoActivity.class, request);
        assertEquals(4, ((LinearLayout) overview.findViewById(R.id.pageinfo_linear_container)).getChildCount());
    }
}
