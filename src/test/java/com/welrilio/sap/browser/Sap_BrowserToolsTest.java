/*
 * Exercises the browser's tool actions behind the More layer: page capture to the download folder,
 * QR scanning and its history, voice search, incognito mode and the downloads list. Each test
 * opens the browser with the main test's `start`, reaches a tool through `moreMenu` or
 * `morePage2`, and taps with the shared `touch` helper. Screens the browser starts are run with
 * `open`, and their results are returned with `answer`. Before each test, the static QR list and
 * the download folder are cleared as well as the browser's own state, and camera and microphone
 * permissions are granted so no permission prompt stops a flow.
 */
package com.welrilio.sap.browser;

import static com.welrilio.sap.browser.Sap_BrowserListsTest.answer;
import static com.welrilio.sap.browser.Sap_BrowserListsTest.open;
import static com.welrilio.sap.browser.Sap_MainActivityTest.loaded;
import static com.welrilio.sap.browser.Sap_MainActivityTest.start;
import static com.welrilio.sap.browser.Sap_MainActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.download.Sap_DownloadActivity;
import com.welrilio.sap.browser.utils.Sap_Constants;
import com.welrilio.sap.browser.utils.Sap_HistoryDatabaseHandler;
import com.welrilio.sap.browser.utils.Sap_IncognitoActivity;
import com.welrilio.sap.qrcode.QRCodeManager;
import com.welrilio.sap.vo.QRCodeObject;
import com.welrilio.sap.zxing.client.android.integration.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Sap_BrowserToolsTest {
    /**
     * Download folder under the app's storage constant; capture output is counted here.
     */
    private File downloads;

    @Before
    public void resetBrowser() {
        new Sap_MainActivityTest().resetBrowser();
        // Clears the QR manager singleton so a scan from an earlier test is not still first in its
        // list.
        ReflectionHelpers.setStaticField(QRCodeManager.class, "sInstance", null);
        downloads = new File(Sap_Constants.EXTERNAL_STORAGE, "Download");
        // Removes the whole folder, so the capture test can expect exactly one file.
        Sap_MainActivityTest.deleteTree(downloads);
        // Granted up front so the scanner and speech screens start without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the closed More layer with its button. */
    static Sap_MainActivity moreMenu(Sap_MainActivity browser) {
        touch(browser, browser.findViewById(R.id.action_btn_more_layout));
        // Moves the main-thread clock 100 ms so timed work from the open, such as the layer's
        // animation, has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return browser;
    }

    /** Opens the More layer on its second page, as its page button does. */
    static Sap_MainActivity morePage2(Sap_MainActivity browser) {
        // The page button switches the layer's pager to the page that holds download, add-to-home
        // and find-in-page.
        touch(browser, moreMenu(browser).findViewById(R.id.radioBtnTwo));
        // 600 ms covers the pager's timed scroll steps on the looper.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The host draws no frames: one drawn frame lets the pager finish its scroll.
        View window = browser.getWindow().getDecorView();
        // A bitmap the size of the decor view gives the draw pass a target; the pass runs the
        // pager's scroll computation.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        return browser;
    }

    /**
     * Waits until neither capture flag is set, for at most 100 rounds; each round sleeps 20 ms of
     * real time so work on other threads can go on, then moves the looper 100 ms so results posted
     * back are handled. If a flag never clears, the loop gives up after about 2 s and the test's
     * own checks fail.
     */
    static void waitForTask(Sap_BrowserActivity browser) throws Exception {
        for (int i = 0; i < 100 && (browser.isOverlapCurrentCapture || browser.isOverlapAllCapture); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void captureSavesTheVisibleOrTheWholePageInTheDownloadFolder() throws Exception {
        Sap_MainActivity browser = moreMenu(start(new Intent()));
        // The capture entry opens a dialog offering the visible area or the whole page.
        touch(browser, browser.findViewById(R.id.lay_capture));
        // The host's WebView draws nothing and measures to nothing; give the page a size.
        browser.mCurrentView.getWebView().setRight(360);
        browser.mCurrentView.getWebView().setBottom(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_capture_current).performClick();
        waitForTask(browser);
        assertEquals(1, downloads.listFiles().length);
        // The visible-area capture is written as a single PNG.
        assertTrue(downloads.listFiles()[0].getName().endsWith(".png"));

        browser.openCapture();
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_capture_all).performClick();
        // Capturing the whole page first resizes the web view and continues after a delay; 600 ms
        // lets that step run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitForTask(browser);
        assertFalse(browser.isOverlapAllCapture);
        // -1 is MATCH_PARENT, so once the whole-page capture ends the web view's height is set
        // back from its enlarged size.
        assertEquals(-1, browser.mCurrentView.getWebView().getLayoutParams().height);
    }

    @Test
    public void scannedCodeIsSavedAndLoadedAndTheQrHistoryPicksItAgain() {
        Sap_MainActivity browser = moreMenu(start(new Intent()));
        // The QR entry starts the scanner screen rather than scanning inside the browser.
        touch(browser, browser.findViewById(R.id.lay_qr));
        Intent scan = shadowOf(browser).getNextStartedActivity();
        CaptureActivity scanner = open(CaptureActivity.class, scan);
        ((EditText) ((LinearLayout) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0))
                .setText("https://example.org/qr");
        ((LinearLayout) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        answer(browser, scan, scanner);
        assertEquals("https://example.org/qr", loaded(browser));
        // The scanned text is also stored first in the QR history list.
        assertEquals("https://example.org/qr", QRCodeManager.getInstance().getQRList().get(0).getResultContent());

        Sap_QRCodeListActivity history = open(Sap_QRCodeListActivity.class, new Intent());
        ListView list = (ListView) history.findViewById(R.id.qrcode_list_view);
        list.getAdapter().getView(0, null, list).performClick();
        // Loads another page first so the next check proves the picked entry is loaded again, not
        // left over.
        browser.searchTheWeb("about:blank");
        // The history screen's result is delivered under the scan request, which the browser
        // handles as a scanned code.
        shadowOf(browser).receiveResult(scan, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("https://example.org/qr", loaded(browser));
        history = open(Sap_QRCodeListActivity.class, new Intent());
        list = (ListView) history.findViewById(R.id.qrcode_list_view);
        list.getAdapter().getView(0, null, list).findViewById(R.id.qrcode_del_layout).performClick();
        assertTrue(QRCodeManager.getInstance().getQRList().isEmpty());
        // With the last entry deleted, the list screen shows its empty layout.
        assertEquals(View.VISIBLE, history.findViewById(R.id.qr_list_empty_layout).getVisibility());

        // An entry saved without its content shows the logo and no text.
        ArrayList<QRCodeObject> saved = new ArrayList<>();
        // The content is null; the row must show an empty string rather than fail.
        saved.add(new QRCodeObject(null, "2026-12-17 09:00", "QR_CODE"));
        QRCodeManager.getInstance().setQRList(saved);
        history = open(Sap_QRCodeListActivity.class, new Intent());
        list = (ListView) history.findViewById(R.id.qrcode_list_view);
        assertEquals("", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.qrcode_result_txt)).getText().toString());
    }

    @Test
    public void recognisedSpeechIsSearched() {
        Sap_MainActivity browser = moreMenu(start(new Intent()));
        touch(browser, browser.findViewById(R.id.lay_voice));
        Intent request = shadowOf(browser).getNextStartedActivity();
        Sap_SpeechActivity speech = open(Sap_SpeechActivity.class, request);
        // A press on the start area creates a recognizer and starts listening with the intent
        // checked next.
        press(speech);
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        Bundle results = new Bundle();
        ArrayList<String> words = new ArrayList<>();
        words.add("hanoi weather");
        // Recognition results arrive as a string list under RESULTS_RECOGNITION, the first being
        // the best match.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, words);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        answer(browser, request, speech);
        // The space in the spoken words becomes `+` in the search query.
        assertEquals("https://www.google.com.vn/search?client=YOUR_CLIENT_ID&ie=UTF-8&oe=UTF-8&q=hanoi+weather", loaded(browser));
    }

    private static void press(Sap_SpeechActivity speech) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at (1, 1) in the view's own coordinates; the start area reacts
        // on the down event.
        speech.findViewById(R.id.speech_start_layout).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void aFailedOrLeftRecognitionReleasesTheRecognizer() {
        Sap_MainActivity browser = moreMenu(start(new Intent()));
        touch(browser, browser.findViewById(R.id.lay_voice));
        ActivityController<Sap_SpeechActivity> controller = Robolectric.buildActivity(Sap_SpeechActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup();
        press(controller.get());
        ShadowSpeechRecognizer failed = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // ERROR_NO_MATCH is one of the recognizer's error codes; the screen must destroy that
        // recognizer and show the start area again for a retry.
        failed.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertTrue(failed.isDestroyed());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.speech_start_layout).getVisibility());

        press(controller.get());
        ShadowSpeechRecognizer listening = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Back while listening finishes the screen; the recognizer is released only once the
        // lifecycle reaches destroy.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertTrue(listening.isDestroyed());
    }

    @Test
    public void incognitoRecordsNoHistoryAndSwitchesBack() {
        Sap_MainActivity browser = moreMenu(start(new Intent()));
        touch(browser, browser.findViewById(R.id.lay_Incognito));
        // The main browser finishes itself because incognito runs as a separate activity.
        assertTrue(browser.isFinishing());
        Intent intent = shadowOf(browser).getNextStartedActivity();
        Sap_IncognitoActivity incognito = open(Sap_IncognitoActivity.class, intent);
        assertTrue(incognito.isIncognito());
        // Makes the web view fire the page-started and page-finished callbacks on each load, which
        // is where a normal tab would record history.
        shadowOf(incognito.getWebViews().get(0).getWebView()).performSuccessfulPageLoadClientCallbacks();
        incognito.getWebViews().get(0).loadUrl("https://example.org/private");
        shadowOf(Looper.getMainLooper()).idle();
        // Even after a full load callback, incognito leaves the history table empty.
        assertTrue(new Sap_HistoryDatabaseHandler(incognito).getLastHundredItems().isEmpty());
        // Switching back starts the normal main activity.
        incognito.landingNormalActivity();
        assertEquals(Sap_MainActivity.class.getName(), shadowOf(incognito).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsListTheFolderAndDeleteTheSelection() throws Exception {
        // The list reads the storage root of this run itself.
        File downloads = new File(android.os.Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        // Two files of today, one of 10 days ago and one of 60 days ago.
        long day = 24L * 3600 * 1000;
        String[] names = {"a.pdf", "b notes.txt", "c.zip", "d.zip"};
        long[] ages = {0, 0, 10 * day, 60 * day};
        for (int i = 0; i < names.length; i++) {
            File file = new File(downloads, names[i]);
            FileOutputStream out = new FileOutputStream(file);
            // 5000 zero bytes each, so every file has a known size for the size label.
            out.write(new byte[5000]);
            out.close();
            // Ages 0, 0, 10 and 60 days place the files in different date groups of the list.
            file.setLastModified(System.currentTimeMillis() - ages[i]);
        }
        Sap_MainActivity browser = start(new Intent());
        touch(browser, morePage2(browser).findViewById(R.id.lay_download));
        Sap_DownloadActivity list = open(Sap_DownloadActivity.class, shadowOf(browser).getNextStartedActivity());
        ExpandableListView files = (ExpandableListView) list.findViewById(R.id.list_download);
        // Group 0 holds today's files; groups 1 and 2 carry the labels for older files.
        assertEquals("This month", files.getExpandableListAdapter().getGroup(1));
        assertEquals("Earlier", files.getExpandableListAdapter().getGroup(2));
        View row = files.getExpandableListAdapter().getChildView(0, 0, false, null, files);
        // 5000 / 1024 ≈ 4.88 KB, shown to one decimal as 4.9KB.
        assertTrue(((TextView) row.findViewById(R.id.sap_download_filesize)).getText().toString().startsWith("4.9KB"));
        // 1 << 30 = 1,073,741,824 bytes, exactly 1.0GB.
        assertEquals("1.0GB", list.getFileSize(1L << 30));
        // A name with a space still shows its extension.
        for (int i = 0; i < 2; i++) {
            View today = files.getExpandableListAdapter().getChildView(0, i, false, null, files);
            // Today's two files may come in either order, so both rows of group 0 are checked by
            // name.
            if (((TextView) today.findViewById(R.id.sap_download_filename)).getText().toString().equals("b notes.txt")) {
                assertEquals("txt", ((TextView) today.findViewById(R.id.sap_download_list_item_extension_txt)).getText().toString());
            }
        }
        // A long press puts the list into selection mode and shows the bottom action bar.
        assertTrue(row.performLongClick());
        assertEquals(View.VISIBLE, list.findViewById(R.id.sap_down_bottom_layout).getVisibility());
        list.findViewById(R.id.sap_download_select_all_btn).performClick();
        // Several files go out as files of any type.
        list.findViewById(R.id.sap_download_share_btn_layout).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals("*/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        list.findViewById(R.id.sap_title_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sap_web_confirm_dialog_positive_btn).performClick();
        // Deletion runs after the confirm; idling handles anything it posted before the folder is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, downloads.listFiles().length);
    }
}
