/*
 * Serializable mutable box for one value; toString gives its text, and "null" when empty.
 */
package unnamed;

import java.io.Serializable;

public final class ValueWrapper implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
