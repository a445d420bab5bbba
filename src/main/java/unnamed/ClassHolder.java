/*
 * A classifier that exposes the Java Class it stands for.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ClassHolder extends KClassifier {
    @NotNull
     Class<?> getJClass();
}
