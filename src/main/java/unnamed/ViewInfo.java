/*
 * Pooled record of flags plus pre and post ItemInfo for one item. obtain reuses a pooled record or
 * makes a new one, recycle resets a record and pools it, and drainPool empties the pool.
 */
package unnamed;

import android.support.v4.util.Pools;

public final class ViewInfo {
    static Pools.Pool<ViewInfo> pool = new Pools.SimplePool(20);
    public int flags;
    public ItemInfo preInfo;
    public ItemInfo postInfo;

    private ViewInfo() {
    }

    public static ViewInfo obtain() {
        ViewInfo viewInfo = (ViewInfo) pool.acquire();
        return viewInfo == null ? new ViewInfo() : viewInfo;
    }

    public static void recycle(ViewInfo viewInfo) {
        viewInfo.flags = 0;
        viewInfo.preInfo = null;
        viewInfo.postInfo = null;
        pool.release(viewInfo);
    }

    public static void drainPool() {
        while (pool.acquire() != null) {
        }
    }
}
