package unnamed;

/**
 * Reflection without the full reflection library: a property reference stands for itself, and a lambda is
 * described by its arity and class.
 */
public final class Reflection {
    public static String describe(LambdaBase lambda) {
        return "lambda/" + lambda.getArity() + " " + lambda.getClass().getName();
    }

    public static ReflectiveCallable reflect(PropertyReferenceImpl reference) {
        return reference;
    }
}
