/*
 * Scans children by index and compares each child's start and end edges with the parent's through
 * ViewBoundsFlags, to find a child that lies where the given flag masks require. Both methods
 * reuse the one ViewBoundsFlags object and clear its flags before each test, so they must not run
 * at the same time.
 */
package unnamed;

import android.view.View;

public final class ChildViewFinder {
    final LayoutAccessor accessor;
    ViewBoundsFlags flags;

    ChildViewFinder(LayoutAccessor accessor) {
        this.accessor = accessor;
        this.flags = new ViewBoundsFlags();
    }

    /**
     * Walks from minPosition toward maxPosition, stopping before maxPosition. A flag1 match
     * returns at once. Each flag2 match replaces the fallback, so the last flag2 match in scan
     * order wins. A zero mask skips its test, and equal positions return null.
     */
    public final View findFirstMatch(int minPosition, int maxPosition, int flag1, int flag2) {
        View first = null;
        int parentStart = this.accessor.getParentStart();
        int parentEnd = this.accessor.getParentEnd();
        int step = maxPosition > minPosition ? 1 : -1;
        int pos = minPosition;
        while (pos != maxPosition) {
            View child = this.accessor.getChildAt(pos);
            int childStart = this.accessor.getChildStart(child);
            int childEnd = this.accessor.getChildEnd(child);
            this.flags.setBounds(parentStart, parentEnd, childStart, childEnd);
            View first2;
            if (flag1 != 0) {
                this.flags.flags = 0;
                this.flags.addFlag(flag1);
                if (this.flags.matches()) {
                    return child;
                }
            }
            if (flag2 != 0) {
                this.flags.flags = 0;
                this.flags.addFlag(flag2);
                if (this.flags.matches()) {
                    first2 = child;
                } else {
                    first2 = first;
                }
            } else {
                first2 = first;
            }
            pos += step;
            first = first2;
        }
        return first;
    }

    final boolean isWithinBounds(View view) {
        this.flags.setBounds(this.accessor.getParentStart(), this.accessor.getParentEnd(), this.accessor.getChildStart(view), this.accessor.getChildEnd(view));
        this.flags.flags = 0;
        // 24579 is 0x6003: bits 0-1 accept a child start at or after the parent start, and bits
        // 13-14 accept a child end at or before the parent end.
        this.flags.addFlag(24579);
        return this.flags.matches();
    }
}
