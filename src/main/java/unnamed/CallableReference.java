package unnamed;

/**
 * A reference to a callable (property or function). Its reflected form is computed once, on first use.
 * Subclasses that name a callable override getOwner, getName and getSignature.
 */
public abstract class CallableReference {
    protected ReflectiveCallable reflected;

    public KClassifier getOwner() {
        throw new AbstractMethodError();
    }

    public String getName() {
        throw new AbstractMethodError();
    }

    public String getSignature() {
        throw new AbstractMethodError();
    }

    public ReflectiveCallable compute() {
        if (reflected == null) {
            reflected = computeReflection();
        }
        return reflected;
    }

    protected abstract ReflectiveCallable computeReflection();
}
