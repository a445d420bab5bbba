/*
 * Wraps a Java Class as a classifier. Equality and hashing go through ClassMapping.toJavaClass,
 * and toString states that full reflection is not available.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassReference implements ClassHolder, TypedClassifier<Object> {
    @NotNull
    private final Class<?> jClass;

    @NotNull
    public Class<?> getJClass() {
        return this.jClass;
    }

    public boolean equals(@Nullable Object other) {
        // Only another ClassReference can be equal. Both sides are mapped to Java classes and
        // compared with areEqual, which accepts nulls.
        return other instanceof ClassReference && IntrinsicsKt.areEqual(ClassMapping.toJavaClass(this), ClassMapping.toJavaClass((TypedClassifier) other));
    }

    public int hashCode() {
        return ClassMapping.toJavaClass(this).hashCode();
    }

    @NotNull
    public String toString() {

        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    public ClassReference(@NotNull Class<?> jClass) {
        // A null class is rejected with IllegalArgumentException, and the message names the
        // calling method.
        IntrinsicsKt.checkParameterNotNull(jClass, "jClass");
        this.jClass = jClass;
    }
}
