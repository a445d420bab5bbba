/*
 * A concrete property reference with a fixed owner, name and signature. These three values drive
 * the equality and hashing inherited from PropertyReferenceBase.
 */
package unnamed;

public final class ReflectedProperty extends PropertyReferenceImpl {
    private final KClassifier owner;
    private final String name;
    private final String signature;

    @Override
    public final KClassifier getOwner() {
        return this.owner;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getSignature() {
        return this.signature;
    }

    /**
     * The arguments are stored without checks, and equals and hashCode later call methods on all
     * three.
     */
    public ReflectedProperty(KClassifier owner,  String name,  String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
