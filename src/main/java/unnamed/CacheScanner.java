/*
 * Finds cache folders on external storage and records them in the shared public fields. scanCache
 * first asks PackageFolderDatabase for the Android/data folders of each user-installed or updated
 * system app. It then matches every top-level external storage folder against the folder table.
 * Each match becomes an AppCacheItem: its size is added to totalSize, the item is kept in results
 * when its size is above 0, and the size is reported through listener.onCacheSize, so listener
 * must be set first. collectFiles separately walks a tree and sorts .log files, .apk files and
 * empty folders into their lists.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CacheScanner {
	
	public CacheListener listener;
	public Context context;
	public ArrayList<File> logFiles = new ArrayList<>();
	public ArrayList<File> emptyFolders = new ArrayList<>();
	public ArrayList<File> apkFiles = new ArrayList<>();
	public ArrayList<File> thumbFiles = new ArrayList<>();
	public ArrayList<File> otherFiles = new ArrayList<>();
	/**
	 * scanCache resets only totalSize, so this list and the file lists keep growing over repeated
	 * calls.
	 */
	public ArrayList<CacheItem> results = new ArrayList<>();
	
	public long totalSize;
	
	public CacheScanner(Context context) {
		this.context = context;
	}
	
	public static final String NOTIFY_CACHE_PATH = Environment.getExternalStorageDirectory().
			getAbsoluteFile() + "/dianxin/notify/.cache";
	public static final String THEME_CACHE_PATH = Environment.getExternalStorageDirectory().
			getAbsoluteFile() + "/ThemeStore/.theme";
	
	public void scanCache() {
		totalSize = 0;
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		
		for (ApplicationInfo info : packages) {
			// Preinstalled system apps are skipped unless they have been updated.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && 
					(info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
				continue;
			}
			String packageName = info.packageName;
			
			// Opens the static database handle that the static queries read.
			PackageFolderDatabase.getInstance(context);
			ArrayList<FolderEntry> folders = PackageFolderDatabase.queryFoldersByPackage(packageName);
			for (int i = 0; i < folders.size(); ++i) {
				FolderEntry entry = folders.get(i);
				// The item is named by the package and keeps the Android/data folder as its
				// folderName.
				String folderName = entry.packageName;
				String folderPath = entry.folderName;
				List<CacheItem> children = 
						CacheUtil.buildCacheItems(packageName, entry.folderName, entry.folderLink);
				AppCacheItem item = new AppCacheItem(folderName, folderPath, children);
				long size = item.size;
				totalSize += size;
				if (size > 0) {
					results.add(item);
				}
				// Every size, including 0, is reported, although only items larger than 0 are
				// kept.
				listener.onCacheSize(size);
			}
		}
		String prefixFolderPath = "" + 
				Environment.getExternalStorageDirectory().getAbsoluteFile();
		File folder = new File(prefixFolderPath);
		// listFiles returns null when external storage cannot be listed, and the second pass is
		// then skipped.
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				PackageFolderDatabase.getInstance(context);
				FolderEntry entry = PackageFolderDatabase.queryPackageByFolder(file.getName());
				if (entry != null) {
					
					boolean resolved = PackageDatabaseHelper.getInstance(context).
							containsPackage(entry.packageName);
					
					AppCacheItem item;
					// A package found by containsPackage uses the labelled subfolders from
					// folder_link; otherwise the whole top-level folder becomes one child.
					if (resolved) {
						String folderName = entry.packageName;
						String folderPath = entry.folderName;
						List<CacheItem> children = 
								CacheUtil.buildCacheItems(entry.packageName, entry.folderName, entry.folderLink);
						item = new AppCacheItem(folderName, folderPath, children);
					} else {
						String folderName = entry.packageName;
						String folderPath = entry.folderName;
						String mainPath = entry.folderName;
						List<CacheItem> children = new LinkedList<>();
						String dirPath = prefixFolderPath + "/" + mainPath;
						long dirSize = CacheUtil.getDirSize(new File(dirPath));
						if (dirSize > 0) {
							// A folder named foo gives the label fooCache, with no space, unlike
							// the " Cache" suffix that CacheUtil.buildCacheItems adds.
							String label = mainPath + "Cache";
							CacheItem child = new DirCacheItem(label, dirPath);
							children.add(child);
						}
						item = new AppCacheItem(folderName, folderPath, children);
					}
					
					long size = item.size;
					totalSize += size;
					if (size > 0) {
						results.add(item);
					}
					
					listener.onCacheSize(size);
				}
			}
		}
	}
	
	/**
	 * Recurses through subfolders and hands any directory whose name contains "thumb" to
	 * scanThumbFolder instead.
	 */
	public void scanDirectory(File folder) {
		if (folder.canRead()) {
			File files[] = folder.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isFile()) {
						if (file.getName().endsWith(".png")) {
							file.getParent().toString();
						}
					} else {
						if (file.getName().contains("thumb")) {
							scanThumbFolder(file);
						} else {
							scanDirectory(file);
						}
						
					}
				}
			}
		}
		
	}
	
	private void scanThumbFolder(File folder) {
		if (folder.canRead()) {
			File files[] = folder.listFiles();
			if (files != null) {
				for (File file : files) {
					if (!file.isFile()) {
						scanThumbFolder(file);
					}
				}
			}
		}
	}
	
	/**
	 * Unreadable folders are skipped without a record. The suffix checks are case-sensitive, so
	 * NAME.APK is not collected.
	 */
	public void collectFiles(File folder) {
		if (folder.canRead()) {
			File files[] = folder.listFiles();
			if (files != null) {
				// Only a folder with no entries at all counts as empty; a folder that holds only
				// empty subfolders is not listed itself, though those subfolders are.
				if (files.length == 0) {
					Log.d("EMPTY_FOLDER", "dir " + folder.getAbsolutePath());
					emptyFolders.add(folder);
				}
				for (File file : files) {
					if (file.isFile()) {
						if (file.getName().endsWith(".log")) {
							logFiles.add(file);
						}
						if (file.getName().endsWith(".apk")) {
							apkFiles.add(file);
							Log.d("SCAN_FILE_LOG", file.getAbsolutePath());
						}
						
					} else {
						collectFiles(file);
					}
				}
			}
		}
	}

}
