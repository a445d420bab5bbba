/*
 * Receives scan results; CacheScanner calls onCacheSize once for each app folder item it builds,
 * and the size passed may be 0.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public interface CacheListener {
	
	void onFilesFound(long totalSize, ArrayList<File> content);
	
	void onFileGroups(ArrayList<File> logFiles, ArrayList<File> emptyFolders, 
			ArrayList<File> apkFiles);
	
	void onCacheSize(long size);
	
	void onItemsFound(long totalSize, ArrayList<CacheItem> groups);

}
