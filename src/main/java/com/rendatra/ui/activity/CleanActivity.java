/*
 * Finds removable data on the device, shows it in five expandable groups with a progress bar and
 * percentage, and plays the cleaning and result animations. onCreate builds the groups and list
 * and starts a storage scan on a background thread. It records how many apps are installed, then
 * either posts a package step on the main thread or starts a clean thread with a 15-second timer,
 * depending on when the last clean was saved. totalSize is built up by updateCacheGroup and
 * updateApkGroup and is read by showCleanResult as the countdown target. The static methods take
 * the activity as their first argument and let code outside the class read and change its private
 * state.
 */
package com.rendatra.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.hookedonplay.decoviewlib.DecoView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import me.itangqi.waveloadingview.WaveLoadingView;

import unnamed.AppInfo;
import unnamed.AdLoadListener;
import unnamed.BackClickListener;
import unnamed.CacheItem;
import unnamed.CacheScanner;
import unnamed.CleanAdLoadListener;
import unnamed.CleanCategory;
import unnamed.CleanCategoryAdapter;
import unnamed.CleanClickListener;
import unnamed.CleanMessageHandler;
import unnamed.CleanStartRunnable;
import unnamed.CleanStatsObserver;
import unnamed.CacheClearObserver;
import unnamed.CleanTask;
import unnamed.CleanTimerTask;
import unnamed.ChildAnimationRunner;
import unnamed.ChildClickListener;
import unnamed.CountdownRunnable;
import unnamed.DecoAnimationListener;
import unnamed.DecoEvent;
import unnamed.DecoSeriesItem;
import unnamed.DirCacheItem;
import unnamed.Easing;
import unnamed.ErrorReporter;
import unnamed.FileGroupItem;
import unnamed.FileItem;
import unnamed.FileListItem;
import unnamed.FolderGroupItem;
import unnamed.ImageBoundsHierarchyListener;
import unnamed.LayoutRevealListener;
import unnamed.PackageCleanRunnable;
import unnamed.ProgressAnimRunnable;
import unnamed.ScanResultListener;
import unnamed.SeriesBuilder;
import unnamed.StorageScanRunnable;
import com.rendatra.R;

public class CleanActivity extends Activity {
    public TextView titleView;

    /**
     * Scan totals as the scanners report them. updateCacheGroup adds cacheSize plus tempSize to
     * totalSize, and updateApkGroup adds apkSize. Each value should be final when its update
     * method runs, because a later change is not added.
     */
    public long cacheSize = 0;
    public long tempSize = 0;
    public long apkSize = 0;
    public long otherSize = 0;

    public Button cleanButton;
    public WaveLoadingView waveView;
    public Handler handler;
    public Runnable task;
    /**
     * Residual files handed over through setCacheFiles. updateApkGroup wraps this list in the
     * single child of group 1, so it is null there if setCacheFiles has not run first.
     */
    private ArrayList<File> cacheFiles;
    /**
     * Index of the last child of the item layout, set by startChildAnimation; it is -1 when that
     * layout has no children.
     */
    public  int lastIndex;
    public CleanTask cleanTask;
    public boolean cleaning = false;
    public CacheClearObserver scanner;
    public boolean scanStarted;

    private boolean adLoaded;

    public ArrayList<CacheItem> junkItems = new ArrayList();
    public ArrayList<CacheItem> residueItems = new ArrayList();
    public ArrayList<AppInfo> trustedItems = new ArrayList();
    public ArrayList<CacheItem> selectedItems = new ArrayList();
    HashMap<String, List<DirCacheItem>> itemsByPackage = new HashMap();

    private NativeAd nativeAd;
    private LinearLayout adContainer;
    private LinearLayout adLayout;
    private long firstTime = 0;
    private long secondTime = 0;
    private Timer timer;
    private boolean finished;
    private boolean exiting;
    private Activity context;
    private String lastPackage = "";
    /**
     * Number of installed apps found in onCreate. requestPackageSizes treats the size scan as over
     * only when failCount equals exactly this number.
     */
    private int packageCount;
    /**
     * Grand total that updateCacheGroup and updateApkGroup add into and that showCleanResult
     * copies into progressTarget. Nothing here resets it, so each update call adds again.
     */
    public long totalSize = 0;
    public List<ApplicationInfo> installedApps = new ArrayList();
    public List<CacheItem> cacheGroupItems = new ArrayList();
    public List<CleanCategory> groups = new ArrayList();
    public long animDuration;
    private TextView percentText;
    private CleanCategoryAdapter adapter;
    private ExpandableListView listView;
    private ProgressBar progressBar;
    /**
     * Value the countdown works toward; showCleanResult sets it to totalSize, and
     * getProgressTarget reads it.
     */
    private long progressTarget;
    /**
     * Count of package size requests that threw. Only requestPackageSizes, setFailCount and
     * incrementFailCount change it.
     */
    private int failCount = 0;

    /**
     * Built while the activity is constructed on the main thread, so the no-argument Handler binds
     * to the main looper. Messages sent to it from any thread are handled there.
     */
    private Handler uiHandler = new CleanMessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean);

        titleView = (TextView) findViewById(R.id.layout_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/SanFrancisco.ttf");
        titleView.setTypeface(typeface);

        waveView = (WaveLoadingView) findViewById(R.id.wave_view);
        waveView.setProgressValue(40);
        waveView.setAnimDuration(2000);

        percentText = (TextView) findViewById(R.id.txt_percent);
        context = this;
        // The order of these five names fixes the group indices: updateCacheGroup fills index 0
        // and updateApkGroup fills index 1. Reordering them puts sizes under the wrong title, and
        // the loop bound of 5 must match the array length.
        String[] groupNames = new String[]{getString(R.string.title_group_junk), getString(R.string.title_group_residual), getString(R.string.title_group_folders), getString(R.string.title_group_trusted_cache), getString(R.string.title_group_app_cache)};
        for (int i = 0; i < 5; i++) {
            groups.add(new CleanCategory(groupNames[i]));
        }
        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        adapter = new CleanCategoryAdapter(context, groups);
        listView.setAdapter(adapter);
        // Child clicks and the back image get listener objects holding this activity, which can
        // reach its private state through the static accessors below.
        listView.setOnChildClickListener(new ChildClickListener(this));
        ImageView imageView = (ImageView) findViewById(R.id.imgBack);
        imageView.setOnClickListener(new BackClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        // A maximum of 1000 rather than 100 lets the bar move in steps of a tenth of a percent.
        progressBar.setMax(1000);

        // The storage scan runs on its own thread so onCreate returns without waiting. The
        // listener is set before the thread starts, so no result can arrive before a listener is
        // in place.
        CacheScanner cacheScanner = new CacheScanner(context);
        cacheScanner.listener = new ScanResultListener(this);
        new Thread(new StorageScanRunnable(this, cacheScanner)).start();
        
        PackageManager packageManager = getPackageManager();
        // Flag 0 asks for no extra metadata; packageCount keeps the list's size for the completion
        // check in requestPackageSizes.
        installedApps = packageManager.getInstalledApplications(0);
        packageCount = installedApps.size();
        exiting = false;
        
        long currentTimeMillis = System.currentTimeMillis();
        // Mode 0 is MODE_PRIVATE. A default of 0 means no clean has been saved, and that case
        // always takes the full-clean branch below.
        long lastCleanTime = getSharedPreferences("preferencesClean", 0).getLong("TimeKeyClean", 0);
        // A new scan is skipped when the last clean was less than three minutes ago
        boolean shouldSkipCleaning = lastCleanTime != 0 && currentTimeMillis - lastCleanTime < 180000;
        
        // Example: a clean saved 100000 ms ago is under 180000, so PackageCleanRunnable is posted
        // to the main thread after 35 ms. One saved 250000 ms ago starts CleanStartRunnable on a
        // new thread and schedules CleanTimerTask to run once, 15000 ms later, on the Timer's own
        // thread.
        if (shouldSkipCleaning) {
            Handler handler = new Handler();
            handler.postDelayed(new PackageCleanRunnable(this, handler), 35L);
        } else {
            new Thread(new CleanStartRunnable(this)).start();
            // Any earlier Timer is cancelled before it is replaced, so two timeouts cannot both
            // fire; onDestroy cancels the one kept here.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            CleanTimerTask task = new CleanTimerTask(this);
            timer.schedule(task, 15000);
        }

        cleanButton = (Button) findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new CleanClickListener(this));
    }

    /**
     * Deletes what an item points to by checking its runtime type in this order, so the first
     * matching type wins. An item of any other type is left as it is.
     */
    public static void deleteItem(CacheItem item) {
        if (item instanceof FileListItem) {
            FileListItem fileListItem = (FileListItem) item;
            // A FileListItem with a null file list deletes nothing.
            if (fileListItem.files != null) {
                for (File currentFile : fileListItem.files) {
                    currentFile.delete();
                }
            }
        } else if (item instanceof FolderGroupItem) {
            ((FolderGroupItem) item).deleteFiles();
        } else if (item instanceof FileItem) {
            ((FileItem) item).file.delete();
        } else if (item instanceof FileGroupItem) {
            ((FileGroupItem) item).deleteFiles();
        }
    }

    /**
     * Group 0's size is the sum of the cacheGroupItems sizes; for example, items of 300 and 200
     * give 500. totalSize, however, grows by cacheSize plus tempSize. The group keeps the same
     * list object, so later changes to cacheGroupItems show once the adapter is notified. This
     * method updates the list adapter, so it belongs on the main thread.
     */
    public static void updateCacheGroup(CleanActivity cleanActivity) {
        long groupSize = 0;

        for (int i = 0; i < cleanActivity.cacheGroupItems.size(); i++) {
            groupSize = cleanActivity.cacheGroupItems.get(i).size + groupSize;
        }
        cleanActivity.totalSize += cleanActivity.cacheSize + cleanActivity.tempSize;
        cleanActivity.groups.get(0).setSize(groupSize);
        cleanActivity.groups.get(0).children = cleanActivity.cacheGroupItems;
        cleanActivity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Set before the super call so isExiting already reports true while the activity finishes.
        exiting = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The pending timeout would keep this screen alive on the timer's thread.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public static void updateApkGroup(CleanActivity cleanActivity) {
        // A missing or unreadable residue folder measures -1: it adds nothing.
        if (cleanActivity.apkSize < 0) {
            cleanActivity.apkSize = 0;
        }
        // Example: with totalSize 1000, an apkSize of -1 is clamped to 0 and leaves the total at
        // 1000, while an apkSize of 400 raises it to 1400.
        cleanActivity.totalSize = cleanActivity.apkSize + cleanActivity.totalSize;
        cleanActivity.groups.get(1).setSize(cleanActivity.apkSize);
        // Group 1 gets a new one-item list on each call, which replaces any earlier children
        // rather than adding to them.
        ArrayList<CacheItem> arrayList = new ArrayList<>();
        arrayList.add(new FileGroupItem(cleanActivity.getString(R.string.residual_files), cleanActivity.apkSize, cleanActivity.cacheFiles));
        cleanActivity.groups.get(1).children = arrayList;
        cleanActivity.adapter.notifyDataSetChanged();
    }

    /**
     * Like the other set and mark helpers below, it stores the value and returns it, so a caller
     * can use the call as an expression.
     */
    public static int setFailCount(CleanActivity cleanActivity, int failCount) {
        cleanActivity.failCount = failCount;
        return failCount;
    }

    public static long setProgressTarget(CleanActivity cleanActivity, long progressTarget) {
        cleanActivity.progressTarget = progressTarget;
        return progressTarget;
    }

    public static String setLastPackage(CleanActivity cleanActivity, String lastPackage) {
        cleanActivity.lastPackage = lastPackage;
        return lastPackage;
    }

    public static ArrayList setCacheFiles(CleanActivity cleanActivity, ArrayList cacheFiles) {
        cleanActivity.cacheFiles = cacheFiles;
        return cacheFiles;
    }

    /**
     * Fills the native ad slot. unregisterView first detaches the ad from any view registered
     * earlier. Then a fresh ad layout is inflated without attaching it and is added explicitly, so
     * each call appends another layout to the container.
     */
    public static void showNativeAd(CleanActivity cleanActivity, NativeAd nativeAd) {
        nativeAd.unregisterView();

        cleanActivity.adContainer = (LinearLayout) cleanActivity.findViewById(R.id.native_ad_container);
        cleanActivity.adLayout = (LinearLayout) LayoutInflater.from(cleanActivity).inflate(R.layout.applock_ad_unit_native_ad, cleanActivity.adContainer, false);
        // After this, the AdChoices view is inserted at index 0 of its own container so it sits
        // before any children already there.
        cleanActivity.adContainer.addView(cleanActivity.adLayout);
        ((LinearLayout) cleanActivity.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(cleanActivity.getApplicationContext(), nativeAd, true), 0);
        AdIconView adIconView = (AdIconView) cleanActivity.adLayout.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) cleanActivity.adLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) cleanActivity.adLayout.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) cleanActivity.adLayout.findViewById(R.id.native_ad_body);
        Button button = (Button) cleanActivity.adLayout.findViewById(R.id.native_ad_call_to_action);
        TextView textView3 = (TextView) cleanActivity.adLayout.findViewById(R.id.native_ad_social_context);
        mediaView.setOnHierarchyChangeListener(new ImageBoundsHierarchyListener(cleanActivity));
        textView.setText(nativeAd.getAdvertiserName());
        textView2.setText(nativeAd.getAdBodyText());
        textView3.setText(nativeAd.getSponsoredTranslation());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd.getAdCallToAction());
        // Only the title and the call-to-action button are passed as clickable views; the media
        // and icon views are passed separately.
        List<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        nativeAd.registerViewForInteraction(cleanActivity.adLayout, mediaView, adIconView, arrayList);
    }

    /**
     * Requests the size of each given package through the hidden getPackageSizeInfo method.
     */
    public static void requestPackageSizes(CleanActivity cleanActivity, List list) {
        // Each package gets its own stats observer, so sizes come back through those callbacks,
        // one per package, not as this method's result. The method lookup is repeated on every
        // pass.
        for (int i = 0; i < list.size(); i++) {
            PackageManager packageManager = cleanActivity.getPackageManager();
            // Every failure below adds one to failCount. The final catch also counts exceptions
            // not listed earlier, but it does not report them.
            try {
                Method method = packageManager.getClass().getMethod("getPackageSizeInfo", new Class[]{String.class, IPackageStatsObserver.class});
                CleanStatsObserver statsObserver = new CleanStatsObserver(cleanActivity, (byte) 0);

                method.invoke(packageManager, new Object[]{((ApplicationInfo) list.get(i)).packageName, statsObserver});
            } catch (SecurityException e) {
                ErrorReporter.report(e);
                cleanActivity.failCount++;
            } catch (NoSuchMethodException e2) {
                ErrorReporter.report(e2);
                cleanActivity.failCount++;
            } catch (IllegalArgumentException e3) {
                ErrorReporter.report(e3);
                cleanActivity.failCount++;
            } catch (IllegalAccessException e4) {
                ErrorReporter.report(e4);
                cleanActivity.failCount++;
            } catch (InvocationTargetException e5) {
                ErrorReporter.report(e5);
                cleanActivity.failCount++;
            } catch (Exception e7) {
                cleanActivity.failCount++;
            }
        }
        // Where the system reports no sizes (Android 8 and later), every request failed here: the size scan is over.
        if (cleanActivity.failCount == cleanActivity.packageCount) {
            // Example: with 120 installed apps and a list of all 120, every call throwing gives
            // 120 == 120, so message 3 goes to uiHandler. If even one call succeeds, no message is
            // sent here. This method does not reset failCount, so a second call starts from the
            // earlier count.
            cleanActivity.uiHandler.sendEmptyMessage(3);
        }

    }

    public static boolean isFinished(CleanActivity cleanActivity) {
        return cleanActivity.finished;
    }

    public static boolean setFinished(CleanActivity cleanActivity, boolean finished) {
        cleanActivity.finished = finished;
        return finished;
    }

    public static long setFirstTime(CleanActivity cleanActivity, long firstTime) {
        cleanActivity.firstTime = firstTime;
        return firstTime;
    }

    /**
     * Same as deleteItem, under a second name.
     */
    public static void deleteCacheItem(CacheItem cacheItem) {
        deleteItem(cacheItem);
    }

    public static boolean isExiting(CleanActivity cleanActivity) {
        return cleanActivity.exiting;
    }

    public static long setSecondTime(CleanActivity cleanActivity, long secondTime) {
        cleanActivity.secondTime = secondTime;
        return secondTime;
    }

    /**
     * lastIndex is the position of the last child, for example 4 for five children and -1 for
     * none. The runner starts 50 ms later on the calling thread's looper and is given the same
     * handler.
     */
    public static void startChildAnimation(CleanActivity cleanActivity) {
        LinearLayout linearLayout = (LinearLayout) cleanActivity.findViewById(R.id.layout_list_items);
        cleanActivity.lastIndex = linearLayout.getChildCount() - 1;

        final Handler handler = new Handler();
        handler.postDelayed(new ChildAnimationRunner(cleanActivity, linearLayout, handler), 50);
    }

    /**
     * Stores the current time under the key that onCreate reads to decide whether to skip a new
     * scan. commit writes before returning.
     */
    public static void saveCleanTime(CleanActivity cleanActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor edit = cleanActivity.getSharedPreferences("preferencesClean", MODE_PRIVATE).edit();
        edit.putLong("TimeKeyClean", currentTimeMillis);
        edit.commit();
    }

    public static boolean markExiting(CleanActivity cleanActivity) {
        cleanActivity.exiting = true;
        return true;
    }

    public static Handler getUiHandler(CleanActivity cleanActivity) {
        return cleanActivity.uiHandler;
    }

    public static List getGroups(CleanActivity cleanActivity) {
        return cleanActivity.groups;
    }

    public static Activity getContext(CleanActivity cleanActivity) {
        return cleanActivity.context;
    }

    public static CleanCategoryAdapter getAdapter(CleanActivity cleanActivity) {
        return cleanActivity.adapter;
    }

    /**
     * Shows the result layout, slides in its title and detail, then counts down from totalSize.
     * progressTarget takes totalSize, and the step is a hundredth of it by integer division: 12345
     * gives 123, and anything under 100 gives 0. The countdown runner starts after 30 ms, and a
     * native ad load begins with AdLoadListener receiving the outcome.
     */
    public static void showCleanResult(CleanActivity cleanActivity) {
        TextView textView = (TextView) cleanActivity.findViewById(R.id.txt_countdown);
        textView.setTypeface(Typeface.createFromAsset(cleanActivity.getAssets(), "fonts/SanFrancisco.ttf"));

        cleanActivity.findViewById(R.id.layout_clean_result).setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(cleanActivity.getApplicationContext(), R.anim.clean_title_in);

        cleanActivity.findViewById(R.id.layout_clean_title).startAnimation(loadAnimation);
        loadAnimation = AnimationUtils.loadAnimation(cleanActivity.getApplicationContext(), R.anim.clean_detail_in);

        cleanActivity.findViewById(R.id.layout_clean_detail).startAnimation(loadAnimation);
        // The listener goes on the detail animation, the second one loaded, after that animation
        // has been started.
        loadAnimation.setAnimationListener(new LayoutRevealListener(cleanActivity));
        cleanActivity.animDuration = 3200;
        long sizeStep = (cleanActivity.totalSize / 100);

        cleanActivity.progressTarget = cleanActivity.totalSize;

        Handler handler = new Handler();
        handler.postDelayed(new CountdownRunnable(cleanActivity, sizeStep, textView, handler), 30);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        cleanActivity.nativeAd = new NativeAd(cleanActivity, "YOUR_PLACEMENT_ID");

        cleanActivity.nativeAd.setAdListener(new AdLoadListener(cleanActivity));
        cleanActivity.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.NONE);
    }

    /**
     * Draws a background ring, then five rings with insets of 25 to 125 in steps of 25, coloured
     * by the five entries of strArr in order. Each ring is animated through three moves whose
     * delays trail the previous ring by 50 ms.
     */
    public static void showDecoAnimation(CleanActivity cleanActivity) {
        String[] strArr = {"#757575", "#9E9E9E", "#BDBDBD", "#E0E0E0", "#EEEEEE"};
        DecoView decoView = (DecoView) cleanActivity.findViewById(R.id.dynamicArcView);
        cleanActivity.findViewById(R.id.layout_clean_result).setVisibility(View.VISIBLE);
        // The background series starts full at 100 but hidden, with a line width of 32.
        SeriesBuilder builder = new SeriesBuilder(Color.argb(255, 218, 218, 218)).setInitialValue(100.0F);
        builder.initialVisibility = false;
        builder.lineWidth = 32;
        decoView.addSeries(builder.build());

        builder = new SeriesBuilder(Color.parseColor(strArr[0])).setInitialValue(0.0F);
        builder.inset = new PointF(25, 25);
        builder.interpolator = new OvershootInterpolator();
        DecoSeriesItem seriesItem1 = builder.build();
        builder = new SeriesBuilder(Color.parseColor(strArr[1])).setInitialValue(0.0F);
        builder.inset = new PointF(50, 50);
        builder.interpolator = new OvershootInterpolator();
        DecoSeriesItem seriesItem2 = builder.build();

        builder = new SeriesBuilder(Color.parseColor(strArr[2])).setInitialValue(0.0F);
        builder.inset = new PointF(75, 75);
        builder.spinClockwise = true;
        builder = builder.setSpinDuration(3000L);
        builder.interpolator = new OvershootInterpolator();
        DecoSeriesItem seriesItem3 = builder.build();

        builder = new SeriesBuilder(Color.parseColor(strArr[3])).setInitialValue(0.0F);
        builder.inset = new PointF(100, 100);
        builder.shadowSize = 30;
        builder.shadowColor = Color.DKGRAY;
        builder.interpolator = new OvershootInterpolator();
        builder.spinClockwise = true;
        builder = builder.setSpinDuration(6000L);
        builder.chartStyle = Easing.a;
        DecoSeriesItem seriesItem4 = builder.build();

        builder = new SeriesBuilder(Color.parseColor(strArr[4])).setInitialValue(0.0F);
        builder.inset = new PointF(125, 125);
        builder.shadowSize = 30;
        builder.shadowColor = Color.DKGRAY;
        builder.interpolator = new OvershootInterpolator();
        builder.spinClockwise = true;
        builder = builder.setSpinDuration(6000L);
        builder.chartStyle = Easing.a;
        DecoSeriesItem seriesItem5 = builder.build();

        int seriesIndex1 = decoView.addSeries(seriesItem1);
        int seriesIndex2 = decoView.addSeries(seriesItem2);
        int seriesIndex3 = decoView.addSeries(seriesItem3);
        int seriesIndex4 = decoView.addSeries(seriesItem4);
        int seriesIndex5 = decoView.addSeries(seriesItem5);

        // First pass: rings 1 to 5 move to 64, 63, 62, 61 and 60 at delays of 0 to 200 ms. Second
        // pass: they move to 100 at 1050 to 1250 ms. Third pass: they move back to 0 at 2100 to
        // 2300 ms. For example, ring 3 goes to 62 at 100 ms, to 100 at 1150 ms and to 0 at 2200
        // ms.
        DecoEvent decoEvent = new DecoEvent(64.0F);
        decoEvent.index = seriesIndex1;
        decoEvent.delay = 0;
        decoView.addEvent(decoEvent.a().build());
        DecoEvent decoEvent2 = new DecoEvent(63.0F);
        decoEvent2.index = seriesIndex2;
        decoEvent2.delay = 50;
        decoView.addEvent(decoEvent2.a().build());
        DecoEvent decoEvent3 = new DecoEvent(62.0F);
        decoEvent3.index = seriesIndex3;
        decoEvent3.delay = 100;
        decoView.addEvent(decoEvent3.a().build());

        DecoEvent decoEvent4 = new DecoEvent(61.0F);
        decoEvent4.index = seriesIndex4;
        decoEvent4.delay = 150;
        decoView.addEvent(decoEvent4.a().build());

        DecoEvent decoEvent5 = new DecoEvent(60.0F);
        decoEvent5.index = seriesIndex5;
        decoEvent5.delay = 200;
        decoView.addEvent(decoEvent5.a().build());

        DecoEvent decoEvent6 = new DecoEvent(100.0F);
        decoEvent6.index = seriesIndex1;
        decoEvent6.delay = 1050;
        decoView.addEvent(decoEvent6.a().build());
        DecoEvent decoEvent7 = new DecoEvent(0.0F);
        decoEvent7.index = seriesIndex1;
        decoEvent7.delay = 2100;
        decoView.addEvent(decoEvent7.a().build());

        DecoEvent decoEvent8 = new DecoEvent(100.0F);
        decoEvent8.index = seriesIndex2;
        decoEvent8.delay = 1100;
        decoView.addEvent(decoEvent8.a().build());
        DecoEvent decoEvent9 = new DecoEvent(0.0F);
        decoEvent9.index = seriesIndex2;
        decoEvent9.delay = 2150;
        decoView.addEvent(decoEvent9.a().build());

        DecoEvent decoEvent10 = new DecoEvent(100.0F);
        decoEvent10.index = seriesIndex3;
        decoEvent10.delay = 1150;
        decoView.addEvent(decoEvent10.a().build());
        DecoEvent decoEvent11 = new DecoEvent(0.0F);
        decoEvent11.index = seriesIndex3;
        decoEvent11.delay = 2200;
        decoView.addEvent(decoEvent11.a().build());

        DecoEvent decoEvent12 = new DecoEvent(100.0F);
        decoEvent12.index = seriesIndex4;
        decoEvent12.delay = 1200;
        decoView.addEvent(decoEvent12.a().build());
        DecoEvent decoEvent13 = new DecoEvent(0.0F);
        decoEvent13.index = seriesIndex4;
        decoEvent13.delay = 2250;
        decoView.addEvent(decoEvent13.a().build());

        DecoEvent decoEvent14 = new DecoEvent(100.0F);
        decoEvent14.index = seriesIndex5;
        decoEvent14.delay = 1250;
        decoView.addEvent(decoEvent14.a().build());
        DecoEvent decoEvent15 = new DecoEvent(0.0F);
        decoEvent15.index = seriesIndex5;
        decoEvent15.delay = 2300;
        // Only this last event carries the DecoAnimationListener: ring 5 returning to 0, with the
        // longest delay of 2300 ms.
        DecoEvent decoEvent16 = decoEvent15.a();
        decoEvent16.listener = new DecoAnimationListener(cleanActivity, decoView);
        decoView.addEvent(decoEvent16.build());
    }

    public static long getProgressTarget(CleanActivity cleanActivity) {
        return cleanActivity.progressTarget;
    }

    /**
     * Loads the express ad into the layout's ad view with a request that registers a test device.
     * CleanAdLoadListener receives both this activity and the view.
     */
    public static void loadExpressAd(CleanActivity cleanActivity) {
        NativeExpressAdView nativeExpressAdView = (NativeExpressAdView) cleanActivity.findViewById(R.id.adView);
        nativeExpressAdView.setAdListener(new CleanAdLoadListener(cleanActivity, nativeExpressAdView));

        nativeExpressAdView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    public static NativeAd getNativeAd(CleanActivity cleanActivity) {
        return cleanActivity.nativeAd;
    }

    public static int getFailCount(CleanActivity cleanActivity) {
        return cleanActivity.failCount;
    }

    public static int getPackageCount(CleanActivity cleanActivity) {
        return cleanActivity.packageCount;
    }

    /**
     * Post-increment: returns the count as it was before adding one, so a count of 4 returns 4 and
     * leaves 5.
     */
    public static int incrementFailCount(CleanActivity cleanActivity) {
        return cleanActivity.failCount++;
    }

    public static long getFirstTime(CleanActivity cleanActivity) {
        return cleanActivity.firstTime;
    }

    public static long getSecondTime(CleanActivity cleanActivity) {
        return cleanActivity.secondTime;
    }

    public static ProgressBar getProgressBar(CleanActivity cleanActivity) {
        return cleanActivity.progressBar;
    }

    public static TextView getPercentText(CleanActivity cleanActivity) {
        return cleanActivity.percentText;
    }

    public static boolean isAdLoaded(CleanActivity cleanActivity) {
        return cleanActivity.adLoaded;
    }

    /**
     * Nothing in this class sets adLoaded back to false.
     */
    public static boolean markAdLoaded(CleanActivity cleanActivity) {
        cleanActivity.adLoaded = true;
        return true;
    }

    /**
     * Starts ProgressAnimRunnable 30 ms from now on the calling thread's looper and hands it the
     * same handler.
     */
    public static void startProgressAnimation(CleanActivity cleanActivity) {
        final Handler handler = new Handler();
        handler.postDelayed(new ProgressAnimRunnable(cleanActivity, handler), 30);
    }

    public static String getLastPackage(CleanActivity cleanActivity) {
        return cleanActivity.lastPackage;
    }

    public static ExpandableListView getListView(CleanActivity cleanActivity) {
        return cleanActivity.listView;
    }
}
