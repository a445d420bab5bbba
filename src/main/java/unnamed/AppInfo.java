/*
 * Per-app scan record that starts from a cache item's path and carries a label, icon, package
 * name, result and threat name for callers to fill in.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class AppInfo extends CacheItem
{
    public int result;
    public String label;
    public Drawable icon;
    public String packageName;
    private String summary;
    public String threatName;
    private int flags;
    
    
    public AppInfo(String path) {
        super(path);
        summary = "";
        threatName = "";
        flags = 0;
        label = "";
    	this.packageName = "";
    }

    /**
     * Setting the package name also overwrites the inherited path, so from then on path holds the
     * package name instead of the constructor argument.
     */
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
        this.path = packageName;
    }
}
