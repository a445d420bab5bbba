/*
 * Lists the apps recorded as trusted. It reads every package row with trust 1 from the local
 * database, loads app details for each package name and attaches the stored threat name. The apps
 * are shown in a list or, when there are none, an empty message is shown instead; the home arrow
 * closes the screen.
 */
package com.rendatra.ui.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.rendatra.R;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.AppStatusListAdapter;
import unnamed.AppScanner;
import unnamed.ListBackClickListener;
import unnamed.PackageDatabaseHelper;
import unnamed.ScanEntry;
import unnamed.TrustItemClickListener;

public class ListAppTrustActivity extends AppCompatActivity {
    public Activity activityRef;
    ArrayList<ScanEntry> trustRecords;
    ArrayList<AppInfo> trustedApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_app_trust);
        ListView listView = (ListView) findViewById(R.id.listInstalled);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_trusted_apps);
        activityRef = this;
        PackageDatabaseHelper helper = PackageDatabaseHelper.getInstance(getApplicationContext());

        // This local list hides the field of the same name until it is copied into that field
        // after the cursor is closed.
        ArrayList<ScanEntry> trustRecords = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT  * FROM package WHERE trust = 1", null);

        // moveToFirst is false for an empty result, which leaves the list empty; otherwise the
        // do-while reads the first row before advancing.
        if (cursor.moveToFirst()) {
            do {
                ScanEntry record = new ScanEntry();
                // Columns map to differently named fields: id to kind, package_name to label, type
                // to state, trust to flags and virus_name to note. Each column must exist, since
                // getColumnIndex returns -1 for a missing one.
                record.kind = cursor.getInt(cursor.getColumnIndex("id"));
                record.label = cursor.getString(cursor.getColumnIndex("package_name"));
                record.state = cursor.getInt(cursor.getColumnIndex("type"));
                record.flags = cursor.getInt(cursor.getColumnIndex("trust"));
                record.note = cursor.getString(cursor.getColumnIndex("virus_name"));
                trustRecords.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.trustRecords = trustRecords;

        trustedApps = new ArrayList<>();
        for (int i = 0; i < this.trustRecords.size(); i++) {
            // Builds one AppInfo per record, in query order, with threatName taken from the
            // virus_name column.
            AppInfo appInfo = AppScanner.loadAppInfo(getApplicationContext(), this.trustRecords.get(i).label);
            appInfo.threatName = this.trustRecords.get(i).note;
            trustedApps.add(appInfo);
        }

        // With no apps, no adapter is set. The list is made INVISIBLE, which keeps its space, and
        // the empty text is shown.
        if (trustedApps.size() > 0) {
            AppStatusListAdapter adapter = new AppStatusListAdapter(this, trustedApps);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new TrustItemClickListener(this, adapter, listView));
        } else {
            findViewById(R.id.txt_empty).setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.imgBack).setOnClickListener(new ListBackClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate closes the screen, and the item is still passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
