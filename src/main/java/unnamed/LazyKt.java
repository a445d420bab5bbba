/*
 * Creates a thread-safe lazy value. The byte argument only picks the public SynchronizedLazy
 * constructor, because the one-argument constructor is private.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LazyKt {

	@NotNull
	public static final <T> Lazy<T> lazy(@NotNull Function0<? extends T> initializer) {
		if (initializer == null) {
			IntrinsicsKt.checkParameterNotNull(initializer, "initializer");
		}

		return (Lazy<T>) ((Lazy<?>) (new SynchronizedLazy<T>(initializer, (byte) 0)));
	}
}
