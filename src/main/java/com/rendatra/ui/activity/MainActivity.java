/*
 * Runs the home screen: onCreate wires the header buttons and the drawer items to their listeners,
 * starts an interstitial load, posts MainInitRunnable, starts AutoProtectService, schedules the
 * repeating alarm and may open the welcome screen. Drawer actions go through runDrawerItem, which
 * closes the drawer and posts the action on the shared handler, the same handler that runs the
 * init runnable and the radar animation loop. The adLoaded flag links the ad listener to the
 * drawer's scan item, and onAdFinished resets it and reloads. The static helpers give other
 * classes the app count, the stored total and the ad reset.
 */
package com.rendatra.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.ui.activity.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rendatra.R;
import com.rendatra.receiver.AlarmReceiver;
import com.rendatra.service.AutoProtectService;
import com.rendatra.ui.custom.MyBounceInterpolator;

import unnamed.AnimButtonClickListener;
import unnamed.AnimationLoopRunnable;
import unnamed.AppPrefs;
import unnamed.CleanButtonClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.DrawerToggleClickListener;
import unnamed.MainAdListener;
import unnamed.MainInitRunnable;
import unnamed.MainRefreshClickListener;
import unnamed.MoreButtonClickListener;
import unnamed.OpenSettingsRunnable;
import unnamed.ScanButtonClickListener;
import unnamed.StartCleanRunnable;
import unnamed.StartScanRunnable;
import unnamed.StartScanWithAdRunnable;

/**
 * Home: the number of apps a full scan walks, the scan, clean and more buttons, and the drawer. On the
 * first run the welcome screens open over it.
 */
public class MainActivity extends BaseActivity {
    /**
     * Read when the drawer's scan item is tapped to pick which runnable runs; onAdFinished clears
     * it, and this class never sets it true.
     */
    public boolean adLoaded;
    public Intent pendingIntent;
    public InterstitialAd adManager;
    public DrawerLayout drawerLayout;
    /**
     * Written by loadData and read back through getTotalCount; it stays 0 until loadData has run.
     */
    private int totalCount;
    private TextView appCountView;
    /**
     * Non-null from the first back press until the dialog is cancelled; onBackPressed uses this to
     * choose between asking and leaving.
     */
    private Dialog exitDialog;
    /**
     * Created with the activity on the main thread, so every runnable posted here runs on the UI
     * thread in post order: drawer actions, the init runnable and the animation loop.
     */
    private final Handler handler = new Handler();
    private AnimationLoopRunnable animationLoop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        appCountView = (TextView) findViewById(R.id.home_app_count);
        findViewById(R.id.home_menu).setOnClickListener(new DrawerToggleClickListener(this));
        findViewById(R.id.home_refresh).setOnClickListener(new MainRefreshClickListener(this));
        TextView statusView = (TextView) findViewById(R.id.home_status);
        statusView.setOnClickListener(new AnimButtonClickListener(this, statusView));
        findViewById(R.id.home_scan).setOnClickListener(new ScanButtonClickListener(this));
        findViewById(R.id.home_clean).setOnClickListener(new CleanButtonClickListener(this));
        findViewById(R.id.home_more).setOnClickListener(new MoreButtonClickListener(this));
        // The scan item is handled inline rather than through setDrawerItem because its runnable
        // is chosen at click time from adLoaded, not once at create.
        findViewById(R.id.drawer_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an interstitial ready, the scan opens behind it.
                runDrawerItem(adLoaded ? new StartScanWithAdRunnable(MainActivity.this) : new StartScanRunnable(MainActivity.this));
            }
        });
        setDrawerItem(R.id.drawer_clean, new StartCleanRunnable(this));
        setDrawerItem(R.id.drawer_settings, new OpenSettingsRunnable(this));

        adManager = new InterstitialAd(this);
        adManager.setAdListener(new MainAdListener(this));
        adManager.loadAd(new AdRequest.Builder().build());

        // Posted rather than run inline, so MainInitRunnable runs only after onCreate has
        // returned.
        handler.post(new MainInitRunnable(this));
        // Auto-protection: the service watches installs and posts the shortcut notification, which
        // the alarm re-posts every quarter hour.
        startService(new Intent(this, AutoProtectService.class));
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(),
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0));
        // The flag defaults to false, so the welcome screen opens on every create until
        // is_wellcome is stored as true; this class only reads it.
        if (!AppPrefs.getPrefs(this).getBoolean("is_wellcome", false)) {
            startActivity(new Intent(this, WellcomeActivity.class));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.home_pulse);
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.home_zoom);
        // A new loop with fresh animations is built on every start and posted to the shared
        // handler.
        animationLoop = new AnimationLoopRunnable(this, (RelativeLayout) findViewById(R.id.home_radar_layout), pulse, handler,
                (ImageView) findViewById(R.id.home_radar), zoom);
        handler.post(animationLoop);
    }

    @Override
    protected void onStop() {
        // Removes any pending post of the current loop runnable before stopping; because onStart
        // builds a new runnable each time, the old one has to be taken off the queue here or it
        // would stay queued.
        handler.removeCallbacks(animationLoop);
        super.onStop();
    }

    private void setDrawerItem(int id, final Runnable action) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runDrawerItem(action);
            }
        });
    }

    /** Closes the drawer, then runs the item's action. */
    private void runDrawerItem(Runnable action) {
        // The action is posted after the close request, so it runs in a later message once this
        // click has returned.
        drawerLayout.closeDrawers();
        handler.post(action);
    }

    /**
     * The first back asks in a dialog; its exit button dismisses it and comes back here, which then leaves.
     * Cancelling the dialog makes the next back ask again.
     */
    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first and leaves exitDialog as it is.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else if (exitDialog == null) {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.dialog_exit);
            exitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    exitDialog = null;
                }
            });
            exitDialog.findViewById(R.id.exit_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel() rather than dismiss(), so the cancel listener runs and clears
                    // exitDialog; a back press or outside touch that cancels the dialog does the
                    // same.
                    exitDialog.cancel();
                }
            });
            // This listener leaves exitDialog set, so the next onBackPressed falls through to
            // super and leaves.
            exitDialog.findViewById(R.id.exit_ok).setOnClickListener(new DismissDialogClickListener(this, exitDialog));
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    public void animatonBtnStart(TextView view) {
        // Loaded fresh on each call, so every tap gets its own animation object with the bounce
        // interpolator set on it.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.home_bounce);
        bounce.setInterpolator(new MyBounceInterpolator(0.2, 20));
        view.startAnimation(bounce);
    }

    /**
     * Counts with context but stores the result on activity, and because it sets a view's text it
     * must run on the UI thread. Example: 42 counted apps become the format argument of the
     * home_app_count string.
     */
    public static void loadData(MainActivity activity, Context context) {
        int count = countScannedApps(context);
        activity.totalCount = count;
        activity.appCountView.setText(activity.getString(R.string.home_app_count, count));
    }

    /** Counts the apps a full scan walks: neither system apps nor updated system apps. */
    public static int countScannedApps(Context context) {
        int count = 0;
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // Both flag bits are tested with one mask. An app with FLAG_SYSTEM,
            // FLAG_UPDATED_SYSTEM_APP or both gives a nonzero AND and is skipped, while an app
            // with neither bit gives 0 and is counted; with no installed apps the result is 0.
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                count++;
            }
        }
        return count;
    }

    public static int getTotalCount(MainActivity activity) {
        return activity.totalCount;
    }

    /** After the interstitial closes, a new one is loaded for the next time. */
    public static void onAdFinished(MainActivity activity) {
        // Cleared first, so a drawer scan tapped before the next load finishes takes the plain
        // scan path.
        activity.adLoaded = false;
        activity.adManager.loadAd(new AdRequest.Builder().build());
    }
}
