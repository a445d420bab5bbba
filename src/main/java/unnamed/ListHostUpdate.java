/*
 * Runnable that passes its ListHost to the static ListHost.access$3800 method when run.
 */
package unnamed;

final class ListHostUpdate implements Runnable {
    final ListHost host;

    ListHostUpdate(ListHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ListHost.access$3800(this.host);
    }
}
