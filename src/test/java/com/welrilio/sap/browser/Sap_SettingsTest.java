/*
 * Drives the browser's settings screens by clicking rows and dialog buttons, then checks the
 * stored choices through Sap_Func and their effect on a browser, on exit and on the download
 * folder. The helpers choose and type always act on the dialog shown most recently, so each call
 * must come right after the click that opened that dialog. Every test starts with
 * Sap_MainActivityTest's reset. Sap_Func keeps the settings in the static field sBrowserSetting,
 * and the first test clears that field by reflection before it reads the setting back.
 */
package com.welrilio.sap.browser;

import static com.welrilio.sap.browser.Sap_BrowserListsTest.open;
import static com.welrilio.sap.browser.Sap_MainActivityTest.loaded;
import static com.welrilio.sap.browser.Sap_MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.service.BaseRequestService;
import com.welrilio.sap.utils.Sap_Func;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Sap_SettingsTest {

    @Before
    public void resetBrowser() {
        // A throwaway instance of the browser test runs its reset before every test here, so these
        // tests start from the same state as those.
        new Sap_MainActivityTest().resetBrowser();
    }

    /** Picks a row of the radio dialog the setting row opened, then OK. */
    static void choose(Activity screen, int rowId, int position) {
        screen.findViewById(rowId).performClick();
        // getLatestDialog gives the dialog shown last, so the click above must have opened the
        // radio dialog, or the lookups below fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) dialog.findViewById(R.id.sap_radio_list_view);
        // The adapter builds a new row view for the position, and the click goes through whatever
        // handler the adapter puts on its rows, so the list never needs a layout pass.
        rows.getAdapter().getView(position, null, rows).performClick();
        // Some dialogs close on the row click alone, so OK is pressed only while the dialog still
        // shows.
        if (dialog.isShowing()) dialog.findViewById(R.id.sap_radio_positive_btn).performClick();
    }

    /**
     * Fills the edit field of the dialog shown last and presses its positive button, so the caller
     * must have just opened an edit dialog with this layout.
     */
    static void type(String text) {
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.sap_web_edit_1_edit)).setText(text);
        edit.findViewById(R.id.sap_web_edit_dialog_positive_btn).performClick();
    }

    @Test
    public void settingsButtonOpensTheSettingsWhoseChoicesTheBrowserUses() {
        Sap_MainActivity browser = start(new Intent());
        browser.controllLayerMore(true);
        browser.findViewById(R.id.action_setting_layout).performClick();
        // The settings screen starts as a separate activity while the browser stays alive, so the
        // same browser instance can be checked once the settings change.
        Intent request = shadowOf(browser).getNextStartedActivity();
        assertEquals(Sap_SettingsActivity.class.getName(), request.getComponent().getClassName());
        assertFalse(browser.isFinishing());

        // Opens the settings screen with the exact intent the browser sent.
        Sap_SettingsActivity settings = open(Sap_SettingsActivity.class, request);
        choose(settings, R.id.lay_search_engine, 2);
        choose(settings, R.id.lay_browser_mode, 1);
        // Homepage row 2 opens an edit dialog after its choice, and the type call below fills it.
        choose(settings, R.id.lay_homepage, 2);
        type("https://example.org/myhome");

        // Clears Sap_Func's static sBrowserSetting, so the read below cannot come from the object
        // that field held.
        ReflectionHelpers.setStaticField(Sap_Func.class, "sBrowserSetting", null);
        // The stored search value equals the row position picked above (2).
        assertEquals(2, Sap_Func.getBrowserSettingObject().getSearch());
        // The browser goes through pause and resume between the settings change and the checks
        // that expect the new engine, mode and homepage.
        browser.onPause();
        browser.onResume();
        browser.searchTheWeb("news");
        // Engine row 2 gives this search URL, with the query appended as p=news.
        assertEquals("https://vn.search.yahoo.com/search?p=news", loaded(browser));
        // Browser mode row 1 sets a user agent that contains X11, the platform token that desktop
        // Linux browsers send.
        assertTrue(browser.mCurrentView.getWebView().getSettings().getUserAgentString().contains("X11"));
        browser.findViewById(R.id.action_btn_home_layout).performClick();
        assertEquals("https://example.org/myhome", loaded(browser));
    }

    @Test
    public void advancedChecksDecideWhatExitClearsAndItsActionsRunAtOnce() {
        Sap_SettingsActivity settings = open(Sap_SettingsActivity.class, new Intent());
        settings.findViewById(R.id.lay_advanced).performClick();
        Sap_AdvancedSettingsActivity advanced = open(Sap_AdvancedSettingsActivity.class, shadowOf(settings).getNextStartedActivity());
        advanced.findViewById(R.id.advanced_clear_history_exit_layout).performClick();
        assertTrue(Sap_Func.getBrowserSettingObject().isClearHistoryExit());

        // A second, fully set up browser that is separate from the settings screens, used only to
        // record a visit and then exit.
        ActivityController<Sap_MainActivity> browser = Robolectric.buildActivity(Sap_MainActivity.class).setup();
        new Sap_HistoryDatabaseHandler(browser.get()).visitHistoryItem("https://example.org/seen", "Seen", System.currentTimeMillis());
        browser.pause().stop().destroy();
        // History is read through a handler built on the advanced screen's context. It is empty
        // only because destroying the browser cleared it while the flag set above was on.
        assertTrue(new Sap_HistoryDatabaseHandler(advanced).getLastHundredItems().isEmpty());

        advanced.findViewById(R.id.advanced_clear_cache_layout).performClick();
        // The cache message comes in a toast with a custom view, so its text is read from
        // sap_toast_txt and not from the toast's own text.
        assertEquals(advanced.getString(R.string.message_cache_cleared),
                ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.sap_toast_txt)).getText().toString());

        // The version row is tapped ten times before the sync row is used. The test asserts
        // nothing about what those taps change.
        for (int i = 0; i < 10; i++) advanced.findViewById(R.id.advanced_lay_version).performClick();
        advanced.findViewById(R.id.advanced_setting_sync_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_web_confirm_dialog_positive_btn).performClick();
        Intent sync = shadowOf(advanced).getNextStartedService();
        // getIntExtra falls back to 0 when the extra is missing, so the check fails unless the
        // sync type was actually sent.
        assertEquals(BaseRequestService.TYPE_ADVANCED, sync.getIntExtra(BaseRequestService.EXTRA_SYNC_TYPE, 0));
    }

    /** The picker's storage root is fixed when its class loads, as a static of this test run. */
    @Test
    public void pickerMakesRenamesAndDeletesFoldersAndReturnsTheChosenOne() throws Exception {
        // The picker expects a Download folder under its root, because the new folder is expected
        // at Download/Music. mkdirs does nothing if the folder already exists.
        new File(Sap_SettingDownActivity.ROOT_ABSOLUTE_PATH, "Download").mkdirs();
        Sap_SettingsActivity settings = open(Sap_SettingsActivity.class, new Intent());
        choose(settings, R.id.lay_down_src, 1);
        // This intent is kept so that the picker's result can be delivered against it further
        // down.
        Intent pick = shadowOf(settings).getNextStartedActivity();
        Sap_SettingDownActivity picker = open(Sap_SettingDownActivity.class, pick);
        picker.findViewById(R.id.sap_set_down_mkdir_btn_layout).performClick();
        type("Music");
        assertTrue(new File(Sap_SettingDownActivity.ROOT_ABSOLUTE_PATH, "Download/Music").isDirectory());

        ListView folders = (ListView) picker.findViewById(R.id.dir_list_view);
        // Position 0 is Music only while Download holds no other folder. The modify tab then
        // renames it.
        folders.getOnItemLongClickListener().onItemLongClick(folders, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_his_list_modify_tab).performClick();
        type("Songs");
        assertTrue(new File(Sap_SettingDownActivity.ROOT_ABSOLUTE_PATH, "Download/Songs").isDirectory());

        folders.getOnItemClickListener().onItemClick(folders, null, 0, 0);
        // Runs the work that the item click posted to the main looper before Save is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.sap_set_down_save_btn_layout).performClick();
        // Hands the picker's result code and intent back to the settings screen, as the system
        // would when the picker finishes.
        shadowOf(settings).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The stored download location is relative to the picker's root, in this case
        // Download/Songs.
        assertEquals("Download/Songs", Sap_Func.getBrowserSettingObject().getDownload());

        // The folder holds an entry that is neither a file nor a folder: a link to nothing.
        File songs = new File(Sap_SettingDownActivity.ROOT_ABSOLUTE_PATH, "Download/Songs");
        java.nio.file.Files.createSymbolicLink(new File(songs, "gone").toPath(), new File(songs, "missing").toPath());
        // Reopens the picker directly at Download through the extra_key_down_location extra,
        // without going through the settings screen.
        picker = open(Sap_SettingDownActivity.class, new Intent().putExtra("extra_key_down_location", "Download"));
        folders = (ListView) picker.findViewById(R.id.dir_list_view);
        folders.getOnItemLongClickListener().onItemLongClick(folders, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_his_list_delete_tab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_web_confirm_dialog_positive_btn).performClick();
        // Songs counts as gone only if the delete also removed the dangling link inside it.
        assertFalse(new File(Sap_SettingDownActivity.ROOT_ABSOLUTE_PATH, "Download/Songs").exists());
    }
}
