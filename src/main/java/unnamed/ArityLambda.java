/*
 * Base for function objects whose arity is fixed at 0 by the constructor and whose text comes from
 * Reflection.describe.
 */
package unnamed;

public abstract class ArityLambda extends LambdaBase {
    private final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        return Reflection.describe(this);
    }

    public ArityLambda() {
        this.arity = 0;
    }
}
