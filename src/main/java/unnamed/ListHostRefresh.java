/*
 * Runnable that calls refresh on the ListHost it was built with.
 */
package unnamed;

final class ListHostRefresh implements Runnable {
    final ListHost host;

    ListHostRefresh(ListHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.refresh();
    }
}
