/*
 * A type for callables with result type R; it declares no members.
 */
package unnamed;

public interface ReflectiveCallable<R>  {
}
