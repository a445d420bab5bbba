/*
 * Callback interface through which item holders are reported as appearing, disappearing, finished
 * disappearing, or laid out beforehand.
 */
package unnamed;

public interface AnimationCallbacks {
    void onAppearing(ItemHolder itemHolder, ItemInfo itemInfo, ItemInfo itemInfo2);

    void onDisappearing(ItemHolder itemHolder, ItemInfo itemInfo, ItemInfo itemInfo2);

    void onDisappearFinished(ItemHolder itemHolder);

    void onPreLayout(ItemHolder itemHolder, ItemInfo itemInfo, ItemInfo itemInfo2);
}
