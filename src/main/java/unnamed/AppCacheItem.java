/*
 * Groups the cache directories found for one app under a single item that is named by the app name
 * and holds them as children.
 */
package unnamed;

import java.util.List;

public final class AppCacheItem extends CacheItem {
	
	public String appName;
	public String folderName;
	
	public AppCacheItem(String appName, String appFolder, List<CacheItem> children) {
		super(appName);
		this.appName = appName;
		this.folderName = appFolder;
		this.children = children;
		// The size is summed once here from the children, so later edits to the list leave it
		// unchanged; a null list gives 0.
		long size = 0;
		if (this.children != null) {
			for (int i = 0; i < this.children.size(); ++i) {
				size += this.children.get(i).size;
			}
		}
		
		this.size = size;
	}
}
