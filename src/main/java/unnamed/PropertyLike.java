/*
 * A reflective callable with result type R that groups property references; it declares no
 * members.
 */
package unnamed;

public interface PropertyLike<R> extends ReflectiveCallable<R>{
}
