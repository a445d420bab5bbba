/*
 * A NullPointerException subtype with no message, thrown by IntrinsicsKt.throwNpe.
 */
package unnamed;

public final class ParamNullException extends NullPointerException {

    public ParamNullException() {
    }

}
