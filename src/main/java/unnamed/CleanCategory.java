/*
 * A cleaning category and its items; expanded stays true, which shows a progress bar, until
 * setSize records the scanned size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CleanCategory {
	public String name;
	public Boolean expanded;
	public long size;
	public List<CacheItem> children = new ArrayList<CacheItem>();

	public CleanCategory(String s) {
		name = s;
		expanded = true;
		size = 0;
	}

	public final void setSize(long ls) {
		size = ls;
		expanded = false;
	}
}
