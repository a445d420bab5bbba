/*
 * A property type with a receiver type parameter T and a value type R; it declares no members of
 * its own.
 */
package unnamed;

public interface PropertyAccessor<T,R> extends PropertyLike<R> {
}
