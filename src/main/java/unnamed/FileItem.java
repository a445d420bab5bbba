/*
 * Wraps one file, copying its name, absolute path and length, and starts unchecked.
 */
package unnamed;

import java.io.File;

public final class FileItem extends CacheItem {
	public File file;
	
	public FileItem(File file) {
		super(file.getName());
		this.file = file;
		path = file.getAbsolutePath();
		size = file.length();
		checked = false;
	}
}
