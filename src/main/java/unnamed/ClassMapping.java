package unnamed;

/**
 * Maps a class reference to its Java class.
 */
public final class ClassMapping {
    public static Class<?> toJavaClass(TypedClassifier<?> classifier) {
        return ((ClassHolder) classifier).getJClass();
    }
}
