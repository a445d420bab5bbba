/*
 * Shows scan progress for one permission group and lists user apps that request it. onCreateView
 * reads the group code from the arguments under argKey and starts a ScanTask with this fragment
 * and the inflated view. The static findAppsWithPermission does the package scan, and each
 * onCreateView replaces the task held in scanTask.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendatra.R;
import java.util.ArrayList;
import java.util.List;

public final class PermissionScanFragment extends Fragment {
	/**
	 * The fragment argument holding the permission group to scan for.
	 */
	public static String argKey = "monitor";
	public static AsyncTask scanTask;

	
	int type;
	ArrayList<AppInfo> apps = new ArrayList<AppInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.frame_anti_virus_scan_progress,
				container, false);
		Bundle args = getArguments();
		// Arguments must be set; a missing key reads as 0, which is not one of the listed group
		// codes.
		type = args.getInt(argKey);
	    scanTask = new ScanTask(this, rootView);
	    scanTask.execute("a");
		return rootView;
	}
	
	/**
	 * Lists user apps requesting a permission group: 11 calls or audio,
	 * 22 SMS, 33 contacts, 44 fine location.
	 */
	public static ArrayList<AppInfo> findAppsWithPermission(final Context c, int type) {
		ArrayList<AppInfo> result = new ArrayList<AppInfo>();
		AppCleanDatabase.getInstance(c);
		PackageManager pm = c.getPackageManager();
		final List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			// Skips system apps, updated system apps, apps whose certificate fingerprint
			// isCleanSign accepts, and this app itself; the flag tests come first, so fingerprints
			// are computed only for the remaining apps.
			if ( (packageInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 ||
					(packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
					(AppCleanDatabase.isCleanSign(AppScanner.getCertFingerprint(c, AppScanner.loadAppInfo(c, packageInfo.packageName)))) ||
					packageInfo.packageName.equals(c.getPackageName()))
				continue;
			else {
				PackageInfo res = null;
				try {
					// A second lookup with GET_PERMISSIONS is needed because ApplicationInfo does
					// not carry the requested permissions.
					res = pm.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);
				} catch (PackageManager.NameNotFoundException e) {
					ErrorReporter.report(e);
					// Removed since the listing: nothing to list.
					continue;
				}

				String[] permissions = res.requestedPermissions;
				// requestedPermissions is null for a package that requests none.
				if (permissions == null) {
					continue;
				}
				// Each case adds an app at most once, because the inner break stops at the first
				// match; an app asking for both READ_SMS and SEND_SMS is listed once under 22.
				switch (type) {
					case 44:
						for (int i = 0; i < permissions.length; i++) {
							String permission = permissions[i];
							if (permission.equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
								result.add(AppScanner.loadAppInfo(c, packageInfo.packageName));
								break;
							}
						}
						break;
					case 33:
						for (int i = 0; i < permissions.length; i++) {
							String permission = permissions[i];
							if (permission.equals(android.Manifest.permission.READ_CONTACTS) ||
									permission.equals(android.Manifest.permission.WRITE_CONTACTS)) {
								result.add(AppScanner.loadAppInfo(c, packageInfo.packageName));
								break;
							}
						}
						break;
					case 22:
						for (int i = 0; i < permissions.length; i++) {
							String permission = permissions[i];
							if (permission.equals(android.Manifest.permission.READ_SMS) ||
								permission.equals(android.Manifest.permission.SEND_SMS)) {
								result.add(AppScanner.loadAppInfo(c, packageInfo.packageName));
								break;
							}
						}
						break;
					case 11:
							for (int i = 0; i < permissions.length; i++) {
								String permission = permissions[i];
								if (permission.equals(android.Manifest.permission.CALL_PHONE) ||
										permission.equals(android.Manifest.permission.RECORD_AUDIO)) {
									result.add(AppScanner.loadAppInfo(c, packageInfo.packageName));
									break;
								}
							}
						break;
					// An unknown code adds nothing, so the result stays empty.
					default:
						break;
				}
			}
		}
		return result;
	}

}
