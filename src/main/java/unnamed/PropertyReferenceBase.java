/*
 * A property reference that compares equal to another one with the same owner, name and signature.
 * hashCode mixes the same three values, so equal references get equal hashes.
 */
package unnamed;

public abstract class PropertyReferenceBase extends CallableReference implements PropertyLike {
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof PropertyReferenceBase) {
            PropertyReferenceBase other = (PropertyReferenceBase) obj;
            return getOwner().equals(other.getOwner()) &&
                    getName().equals(other.getName()) &&
                    getSignature().equals(other.getSignature());
        } else if (obj instanceof PropertyLike) {
            this.compute();
            return obj.equals(this.reflected);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: with owner hash a, name hash b and signature hash c, the result is (a*31 +
        // b)*31 + c.
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public String toString() {
        // If compute returns a different object, its text is used; otherwise a fallback naming the
        // property is returned.
        ReflectiveCallable reflected = this.compute();
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
