/*
 * Holds menu_common, a static final int resource identifier.
 */
package unnamed;

public final class MenuResources {
    public static final int menu_common = 2131492865;
}
