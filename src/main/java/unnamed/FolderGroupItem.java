/*
 * A cache item backed by a list of files; deleteFiles removes each directory recursively and each
 * plain file directly, and does nothing when the list is null.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FolderGroupItem extends CacheItem {
	private ArrayList<File> files;
	
	public FolderGroupItem(String s, long ls, ArrayList<File> files) {
		super(s, ls);
		this.files = files;
	}
	
	public final void deleteFiles() {
		if(files != null) {
			for(File f : files) {
				if(f.isDirectory())
					CacheUtil.deleteRecursively(f);
				else
					f.delete();
			}
		}
	}
}
