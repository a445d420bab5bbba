/*
 * A value of type T that is obtained on demand through getValue.
 */
package unnamed;

public interface Lazy<T> {
    T getValue();
}
