/*
 * Tracks one pooled ViewInfo per holder in viewInfos, plus holders stored under long ids in
 * disappearingViews. A record is taken from the pool the first time any bit is set. It goes back
 * to the pool once popInfo leaves neither the pre nor the post bit set, or when removeViewInfo
 * drops the holder.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

public final class ViewInfoStore {
    public final ArrayMap<ItemHolder, ViewInfo> viewInfos;
    public final IdSparseList<ItemHolder> disappearingViews;

    public final void clear() {
        this.viewInfos.clear();
        this.disappearingViews.clear();
    }

    public final void addToDisappearing(long j, ItemHolder viewHolder) {
        this.disappearingViews.put(j, viewHolder);
    }

    /**
     * Tests bit 1, the same bit that setAppearing sets and clearAppearing clears. A holder with no
     * record gives false.
     */
    public final boolean isDisappearing(ItemHolder viewHolder) {
        ViewInfo value = (ViewInfo) this.viewInfos.get(viewHolder);
        return (value == null || (value.flags & 1) == 0) ? false : true;
    }

    /**
     * Example: with flags 12, popInfo(h, 4) returns preInfo and leaves flags at 8. A later
     * popInfo(h, 8) returns postInfo, leaves flags at 0, and the record is recycled. With flags 5,
     * popping 4 recycles the record even though bit 1 was set. A flag whose bit is not set returns
     * null without throwing.
     */
    public final ItemInfo popInfo(ItemHolder viewHolder, int i) {
        ItemInfo tmpItemInfo = null;
        int i2 = this.viewInfos.indexOfKey(viewHolder);
        if (i2 >= 0) {
            ViewInfo value = (ViewInfo) this.viewInfos.valueAt(i2);
            if (value != null && (value.flags & i) != 0) {
                // i ^ -1 equals ~i, so only the requested bits are cleared.
                value.flags &= i ^ -1;
                if (i == 4) {
                    tmpItemInfo = value.preInfo;
                } else if (i != 8) {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                } else {
                    tmpItemInfo = value.postInfo;
                }
                if ((value.flags & 12) == 0) {
                    this.viewInfos.removeAt(i2);
                    ViewInfo.recycle(value);
                }
            }
        }
        return tmpItemInfo;
    }

    /**
     * Setting pre info again replaces the earlier value and keeps the record's other bits.
     */
    public final void setPreInfo(ItemHolder viewHolder, ItemInfo tmpItemInfo) {
        ViewInfo value = (ViewInfo) this.viewInfos.get(viewHolder);
        if (value == null) {
            value = ViewInfo.obtain();
            this.viewInfos.put(viewHolder, value);
        }
        value.preInfo = tmpItemInfo;
        value.flags |= 4;
    }

    public final void setPostInfo(ItemHolder viewHolder, ItemInfo tmpItemInfo) {
        ViewInfo value = (ViewInfo) this.viewInfos.get(viewHolder);
        if (value == null) {
            value = ViewInfo.obtain();
            this.viewInfos.put(viewHolder, value);
        }
        value.postInfo = tmpItemInfo;
        value.flags |= 8;
    }

    final void setAppearing(ItemHolder viewHolder) {
        ViewInfo value = (ViewInfo) this.viewInfos.get(viewHolder);
        if (value == null) {
            value = ViewInfo.obtain();
            this.viewInfos.put(viewHolder, value);
        }
        value.flags |= 1;
    }

    final void clearAppearing(ItemHolder viewHolder) {
        ViewInfo value = (ViewInfo) this.viewInfos.get(viewHolder);
        if (value != null) {
            value.flags &= -2;
        }
    }

    /**
     * Marks the holder's last matching slot in disappearingViews as DELETED and sets garbage,
     * rather than shifting the arrays. It then removes the holder's record and recycles it.
     */
    final void removeViewInfo(ItemHolder holder) {
        for (int size = this.disappearingViews.size() - 1; size >= 0; size--) {
            if (holder == this.disappearingViews.valueAt(size)) {
                IdSparseList idSparseList = this.disappearingViews;
                if (idSparseList.values[size] != IdSparseList.DELETED) {
                    idSparseList.values[size] = IdSparseList.DELETED;
                    idSparseList.garbage = true;
                }
                break;
            }
        }
        ViewInfo remove = (ViewInfo) this.viewInfos.remove(holder);
        if (remove != null) {
            ViewInfo.recycle(remove);
        }
    }

    public ViewInfoStore() {
        this.viewInfos = new ArrayMap();
        this.disappearingViews = new IdSparseList();
    }
}
