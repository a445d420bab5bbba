/*
 * Holds given objects in an unbounded list; take returns the one given last, or null when the list
 * is empty, and releaseAll gives back the array's first count entries in order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An unbounded pool kept in a list.
 */
final class SimpleObjectPool<T> implements ObjectPool<T> {
    private final ArrayList<T> items = new ArrayList<>();

    @Override
    public T take() {
        return items.isEmpty() ? null : items.remove(items.size() - 1);
    }

    @Override
    public void give(T item) {
        items.add(item);
    }

    @Override
    public void releaseAll(T[] items, int count) {
        for (int i = 0; i < count; i++) {
            give(items[i]);
        }
    }
}
