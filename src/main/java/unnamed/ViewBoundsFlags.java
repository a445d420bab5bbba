/*
 * Checks four pairwise comparisons of stored edges against a mask of accepted outcomes. Callers
 * set the bounds, clear and add flags, then call matches.
 */
package unnamed;

final class ViewBoundsFlags {
    int boxEnd;
    int boxStart;
    int flags = 0;
    int viewEnd;
    int viewStart;

    /**
     * ChildViewFinder passes parent start, parent end, child start, child end in this order.
     */
    final void setBounds(int viewStart, int boxStart, int viewEnd, int boxEnd) {
        this.viewStart = viewStart;
        this.boxStart = boxStart;
        this.viewEnd = viewEnd;
        this.boxEnd = boxEnd;
    }

    final void addFlag(int flag) {
        this.flags |= flag;
    }

    /**
     * Encodes greater as 1, equal as 2 and less as 4, so a result can be shifted into its 4-bit
     * group.
     */
    private static int compare(int i, int j) {
        return i > j ? 1 : i == j ? 2 : 4;
    }

    // Each 4-bit group of flags lists the accepted results (greater, equal, less) of one comparison.
    final boolean matches() {
        boolean z = (this.flags & 7) == 0 || (this.flags & (compare(this.viewEnd, this.viewStart) << 0)) != 0;
        boolean z2 = z && ((this.flags & 112) == 0 || (this.flags & (compare(this.viewEnd, this.boxStart) << 4)) != 0);
        z = z2 && ((this.flags & 1792) == 0 || (this.flags & (compare(this.boxEnd, this.viewStart) << 8)) != 0);
        return z ? (this.flags & 28672) != 0 ? (this.flags & (compare(this.boxEnd, this.boxStart) << 12)) != 0 : true : false;
    }
}
