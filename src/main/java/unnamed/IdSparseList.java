package unnamed;

import java.util.Arrays;

/**
 * A map from long ids to objects kept in two sorted arrays. Removal is lazy: the slot's value becomes DELETED
 * and garbage is set; the arrays are compacted before the next indexed read or insertion.
 */
public class IdSparseList<E> {
    static final Object DELETED = new Object();
    long[] keys = new long[10];
    Object[] values = new Object[10];
    int count;
    boolean garbage;

    public void put(long key, E value) {
        gc();
        int index = Arrays.binarySearch(keys, 0, count, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, index, keys, index + 1, count - index);
        System.arraycopy(values, index, values, index + 1, count - index);
        keys[index] = key;
        values[index] = value;
        count++;
    }

    public int size() {
        gc();
        return count;
    }

    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        gc();
        return (E) values[index];
    }

    public void clear() {
        Arrays.fill(values, 0, count, null);
        count = 0;
        garbage = false;
    }

    private void gc() {
        if (!garbage) {
            return;
        }
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        Arrays.fill(values, kept, count, null);
        count = kept;
        garbage = false;
    }
}
