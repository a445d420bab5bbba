/*
 * A cache entry for one directory path; its size is measured once at construction and is 0 when
 * the path is missing.
 */
package unnamed;

import java.io.File;

public final class DirCacheItem extends CacheItem {
	
	public String label;
	
	public DirCacheItem(String label, String path) {
		super(label);
		this.label = label;
		this.path = path;
		File file = new File(this.path);
		this.size = file.exists() ? CacheUtil.getDirSize(file) : 0;
	}

}
