package unnamed;

/**
 * A list item's view holder, as the layout info store keys it.
 */
public class ItemHolder {
}
