/*
 * Computes a value on the first getValue call and returns the stored value after that, using
 * double-checked locking. The volatile field is read without the lock; only while it still holds
 * the UNINITIALIZED sentinel does a thread take the lock, check again and run the initializer. If
 * the initializer throws, the field stays unset and the initializer is kept, so a later call tries
 * again.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    private final Object lock;
    private Function0<? extends T> initializer;
    /**
     * volatile so that the unlocked read sees the stored result once another thread has written
     * it.
     */
    private volatile Object value;

    private SynchronizedLazy(@NotNull Function0<? extends T> initializer) {
        if (initializer == null) {
            IntrinsicsKt.checkParameterNotNull(initializer, "initializer");
        }

        this.initializer = initializer;
        this.value = UninitializedMarker.UNINITIALIZED;
        // The instance itself serves as the lock.
        this.lock=this;
    }

    /**
     * Public constructor used by LazyKt.lazy; the byte value is ignored.
     */
    public SynchronizedLazy(Function0 initializer, byte marker) {
        this(initializer);
    }

    @Override
    public final T getValue() {
        Object value = this.value;
        Object result;
        if (value != UninitializedMarker.UNINITIALIZED) {
            result = value;
        } else {
            synchronized (this.lock) {
                Object current = this.value;
                // A second check under the lock, because another thread may have stored the value
                // while this one waited.
                if (current != UninitializedMarker.UNINITIALIZED) {
                    result = current;
                } else {
                    Function0<? extends T> initializer = this.initializer;

                    if (initializer == null) {
                        IntrinsicsKt.throwNpe();
                    }

                    result = initializer.invoke();
                    this.value = result;
                    // The initializer is cleared only after the value has been stored. A later
                    // call finds the value already set, so it never reaches the null initializer.
                    this.initializer = null;
                }
            }
        }

        return (T) result;
    }

    @NotNull
    public final String toString() {
        boolean initialized;

        // Reads the field without locking, so toString never runs the initializer; it calls
        // getValue only when the value is already set, and then returns immediately.
        initialized = this.value != UninitializedMarker.UNINITIALIZED;

        return (initialized ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.");
    }
}
