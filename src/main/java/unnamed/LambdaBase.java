/*
 * Base for zero-argument functions whose default invoke always throws: IllegalStateException when
 * getArity is not 0, and UnsupportedOperationException otherwise.
 */
package unnamed;

import java.io.Serializable;

public abstract class LambdaBase implements Function0, Serializable {
    public abstract int getArity();

    @Override
    public Object invoke() {
        if (getArity() != 0)  {
            throw new IllegalStateException("Wrong function arity, expected: 0, actual: " +
                    getArity());
        } else  {
            throw new UnsupportedOperationException();
        }
    }
}
