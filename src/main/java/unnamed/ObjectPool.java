package unnamed;

/**
 * A pool of reusable objects.
 */
interface ObjectPool<T> {
    /** Returns a pooled object, or null when the pool is empty. */
    T take();

    void give(T item);

    void releaseAll(T[] items, int count);
}
