package unnamed;

/**
 * A list host whose contents can be refreshed from a posted runnable.
 */
public abstract class ListHost {
    abstract void refresh();

    static void access$3800(ListHost host) {
        host.refresh();
    }
}
