/*
 * A property reference whose reflected form is produced by calling Reflection.reflect on itself.
 */
package unnamed;

public class PropertyReferenceImpl extends PropertyReferenceBase implements PropertyAccessor {
    @Override
    protected final ReflectiveCallable computeReflection() {
        return Reflection.reflect(PropertyReferenceImpl.this);
    }
}
