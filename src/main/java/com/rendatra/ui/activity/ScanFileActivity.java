/*
 * Runs a storage scan for APK files on a background thread while the screen shows a progress
 * animation, the path being checked, a native ad and a banner ad. onCreate resets the static
 * result list and counter on ScanFileResultActivity, starts a thread running FileScanRunnable, and
 * then starts loading a native ad whose events go to FileNativeAdListener. scanFiles posts each
 * visited path to the UI thread and reports each APK's verdict through a FileScanCallback, with 0
 * for clean and 3 for a threat. When the walk ends or scanCancelled is set, it opens the result
 * screen and finishes this one. The static helpers take the activity as a parameter and read or
 * write its private ad fields.
 */
package com.rendatra.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.rendatra.R;
import com.rendatra.ui.activity.result.ScanFileResultActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.AppCleanDatabase;
import unnamed.ApkInfo;
import unnamed.AppScanner;
import unnamed.CryptoUtil;
import android.support.v4.content.ContextCompat;
import unnamed.ErrorReporter;
import unnamed.FileAdBannerListener;
import unnamed.FileImageAdjustListener;
import unnamed.FileNativeAdListener;
import unnamed.FileScanCallback;
import unnamed.FileScanClickListener;
import unnamed.FileScanRunnable;
import unnamed.FontDatabaseHelper;
import unnamed.NetworkUtil;
import unnamed.ScanCallback;
import unnamed.ShowPathTask;

public class ScanFileActivity extends AppCompatActivity {

    /**
     * Checked by scanFiles before each directory is popped, so setting it true stops the walk only
     * after the directory in progress is done; the result screen still opens afterwards.
     */
    public boolean scanCancelled = false;
    public TextView titleView;
    TextView statusView;

    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout adView;
    /**
     * Returned by getPlacementTag and never changed in this class.
     */
    private String placementTag = "NATIVE FAN";


    // Walks external storage depth-first; every APK is checked against the local
    // databases first and against the server only when those give no answer.
    public static void scanFiles(ScanFileActivity activity) {
        // An explicit stack gives a depth-first walk without recursion, so a deeply nested folder
        // tree does not deepen the Java call stack.
        Stack<File> dirs = new Stack<File>();
        dirs.push(Environment.getExternalStorageDirectory());
        while (!dirs.empty() && !activity.scanCancelled) {
            File f = dirs.pop();
            // listFiles returns null for a directory that cannot be read or on an I/O error; such
            // a directory is skipped rather than ending the scan.
            File[] files = f.listFiles();
            if (files == null) {
                continue;
            }
            // Subdirectories are pushed in listing order, so the last one listed in a folder is
            // the first one visited.
            for (File file : files) {
                if (file.isDirectory()) {
                    dirs.push(file);
                } else {
                    Log.e("FILE", file.getAbsolutePath());
                    // scanFiles does file reads, hashing and blocking network calls, so it runs
                    // off the UI thread; the shown path is updated by posting a task back to the
                    // UI thread.
                    activity.runOnUiThread(new ShowPathTask(activity, file));
                    try {
                        // Counts every file visited, not only APKs, and is incremented before any
                        // check that might throw.
                        ScanFileResultActivity.scanCount++;
                        // The suffix test is case-sensitive and has no dot, so "a.APK" is not
                        // checked while a file named "myapk" is treated as an archive.
                        if (file.getAbsolutePath().endsWith("apk")) {
                            ApkInfo apkInfo = new ApkInfo(file.getAbsolutePath());
                            PackageManager packageManager = activity.getPackageManager();
                            // If the archive cannot be parsed, the dereference on the next line
                            // throws; the outer catch reports it, and that file gets no verdict
                            // callback.
                            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                            // Pointing both source paths at the archive lets loadIcon read the
                            // icon from an APK that is not installed.
                            applicationInfo.sourceDir = file.getAbsolutePath();
                            applicationInfo.publicSourceDir = file.getAbsolutePath();
                            apkInfo.setPackageName(packageInfo.packageName);
                            // The label is the file name, not the application label stored in the
                            // package.
                            apkInfo.label = file.getName().toString();
                            apkInfo.icon = applicationInfo.loadIcon(packageManager);
                            ScanCallback scanCallback = new FileScanCallback(activity, apkInfo);
                            Context context = activity.getApplicationContext();
                            // This one lower-cased digest is used both for the local threat lookup
                            // and for the server request.
                            String appHash = AppScanner.hashFile(apkInfo.apkPath, "SHA-256").toLowerCase();
                            FontDatabaseHelper db = FontDatabaseHelper.getInstance(context);
                            String virusName = db.lookupVirusName(appHash);
                            // A non-empty name from the local threat table settles the verdict at
                            // once as 3; the signature check and the network are skipped.
                            if (virusName.length() > 0) {
                                apkInfo.threatName = virusName;
                                scanCallback.onScanResult(3);
                            } else {
                                // Only reached when the hash is unknown locally; a certificate
                                // fingerprint found in the clean-signature list gives 0 without a
                                // network call.
                                String appSign = AppScanner.getArchiveCertFingerprint(context, apkInfo);
                                AppCleanDatabase.getInstance(context);
                                if (AppCleanDatabase.isCleanSign(appSign)) {
                                    scanCallback.onScanResult(0);
                                } else {
                                    // With no network, an APK unknown to both local tables is
                                    // reported as clean (0).
                                    if (NetworkUtil.isNetworkAvailable(context)) {
                                        boolean isOnPlayStore = AppScanner.isOnPlayStore(apkInfo.packageName);
                                        // A new client is built for each APK, and the call blocks
                                        // this thread up to these limits, so one slow lookup can
                                        // take about 10 s to connect plus 30 s to read.
                                        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                                                .connectTimeout(10, TimeUnit.SECONDS)
                                                .writeTimeout(10, TimeUnit.SECONDS)
                                                .readTimeout(30, TimeUnit.SECONDS)
                                                .build();
                                        // Sends the package name, the signature fingerprint, the
                                        // hash, "1" or "0" for the Play Store check and a constant
                                        // "2", together with one extra field and its value, under
                                        // keys produced by CryptoUtil.decrypt.
                                        FormBody formBody = new FormBody.Builder()
                                                .add(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""))
                                                .add(CryptoUtil.decrypt(""), apkInfo.packageName)
                                                .add(CryptoUtil.decrypt(""), appSign)
                                                .add(CryptoUtil.decrypt(""), appHash)
                                                .add(CryptoUtil.decrypt(""), isOnPlayStore ? "1" : "0")
                                                .add(CryptoUtil.decrypt(""), "2")
                                                .build();
                                        Request request = new Request.Builder()
                                                .url(CryptoUtil.decrypt(""))
                                                .post(formBody)
                                                .build();
                                        try {
                                            // execute is synchronous, which is why the walk must
                                            // not run on the UI thread.
                                            Response response = okHttpClient.newCall(request).execute();
                                            String result = response.body().string();
                                            JSONObject jsonObject = new JSONObject(result);
                                            // Status 0 gives clean; status 1 with value "none"
                                            // gives clean; status 1 with any other value records
                                            // it as the threat name and gives 3; any other status
                                            // gives clean. For example, {"status":1,"value":"X"}
                                            // sets threatName to "X" and calls onScanResult(3).
                                            int status = jsonObject.getInt("status");
                                            String value = jsonObject.getString("value");
                                            if (status == 0) {
                                                scanCallback.onScanResult(0);
                                            } else if (status == 1) {
                                                if (value.equals("none")) {
                                                    scanCallback.onScanResult(0);
                                                } else {
                                                    apkInfo.threatName = value;
                                                    scanCallback.onScanResult(3);
                                                }
                                            } else {
                                                scanCallback.onScanResult(0);
                                            }
                                        } catch (Exception ex) {
                                            ErrorReporter.report(ex);
                                            scanCallback.onScanResult(0);
                                        }
                                    } else {
                                        scanCallback.onScanResult(0);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ErrorReporter.report(ex);
                    }
                }
                // The 10 ms pause follows every entry, directories included, so 10,000 entries add
                // about 100 s to the scan.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    ErrorReporter.report(e);
                }
            }
        }
        // Reached both when the stack empties and when scanCancelled ends the loop early.
        activity.startActivity(new Intent(activity.getApplicationContext(), ScanFileResultActivity.class));
        activity.finish();
    }

    /**
     * Binds a loaded native ad into a newly inflated layout. unregisterView comes first so the ad
     * is not bound to earlier views, and each call adds another inflated copy to the container.
     */
    public static void showNativeAd(final ScanFileActivity activity, NativeAd nativeAd) {
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

        activity.adView = (LinearLayout) inflater.inflate(R.layout.applock_ad_unit_native_ad, activity.adContainer, false);
        activity.adContainer.addView(activity.adView);
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(), nativeAd, true);
        // Index 0 puts the AdChoices view before any existing children of its container.
        adChoicesContainer.addView(adChoicesView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);
        TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        nativeAdMedia.setOnHierarchyChangeListener(new FileImageAdjustListener(activity));
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // Only the title and the button are clickable; the media and icon views are passed to
        // registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public static String getPlacementTag(ScanFileActivity activity) {
        return activity.placementTag;
    }

    /**
     * Finds the banner view in the current layout, attaches FileAdBannerListener, and requests an
     * ad with a test device added.
     */
    public static void loadBannerAd(ScanFileActivity activity) {
        NativeExpressAdView mAdView =
                (NativeExpressAdView) activity.findViewById(R.id.banner_ad_container);
        mAdView.setAdListener(new FileAdBannerListener(activity, mAdView));
        mAdView.loadAd(new AdRequest.Builder().addTestDevice("").build());
    }

    /**
     * Returns null until onCreate has created the ad.
     */
    public static NativeAd getNativeAd(ScanFileActivity activity) {
        return activity.nativeAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the content is laid out behind a transparent status bar; older
        // versions keep the default window.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        setContentView(R.layout.activity_scan);
        // The shared results and counter are reset before the scan thread starts, so a new scan
        // does not add to the previous run's totals.
        ScanFileResultActivity.results = new ArrayList<>();
        ScanFileResultActivity.scanCount = 0;
        final CircularProgressView progressView = (CircularProgressView) findViewById(
                R.id.progress_view);
        progressView.startAnimation();
        titleView = (TextView) findViewById(R.id.text_progress_title);
        statusView = (TextView) findViewById(R.id.text_virus_status);
        statusView.setOnClickListener(new FileScanClickListener(this));
        // The scan thread starts before the native ad is requested, so scanning does not wait for
        // the ad.
        Thread thread = new Thread(new FileScanRunnable(this));
        thread.start();
        AdSettings.addTestDevice("");
        nativeAd = new NativeAd(this, "");
        nativeAd.setAdListener(new FileNativeAdListener(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }
}
