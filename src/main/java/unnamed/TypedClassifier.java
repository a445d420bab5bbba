/*
 * A classifier tied to the type T; it declares no members.
 */
package unnamed;

public interface TypedClassifier<T> extends KClassifier {
}
