/*
 * A ClassCastException subtype with an optional message and no extra state.
 */
package unnamed;

public final class CastException extends ClassCastException {
    public CastException() {
    }
    public CastException(String message) {
        super(message);
    }
}
