/*
 * A named cache item with a total size and the list of files it covers.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FileListItem extends CacheItem {
	public ArrayList<File> files;
	
	public FileListItem(String s, long ls, ArrayList<File> files) {
		super(s, ls);
		this.files = files;
	}
}
