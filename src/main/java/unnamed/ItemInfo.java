package unnamed;

/**
 * A list item's position info before or after a layout.
 */
public class ItemInfo {
}
