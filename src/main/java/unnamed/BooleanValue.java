/*
 * Immutable JSON boolean that exposes its flag through the JsonValue operations: equality, numeric
 * and string conversion, and method calls. Only toString is supported as a method call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements JsonValue {
    public final boolean value;

    /**
     * A null argument is stored as false instead of throwing.
     */
    public BooleanValue(Boolean value) {
        if (value == null) {
            this.value = false;
        } else {
            this.value = value.booleanValue();
        }
    }

    @Override
    public final JsonValue copy() {
        return new BooleanValue(value);
    }

    @Override
    public final Boolean getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return value == ((BooleanValue) obj).value;
    }

    @Override
    public final Double toDouble() {
        // true converts to 1.0 and false to 0.0.
        return value ? Double.valueOf(1.0d) : Double.valueOf(0.0d);
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public final String asString() {
        return Boolean.toString(value);
    }

    @Override
    public final Iterator getKeys() {
        // Booleans have no keys, so callers get null rather than an empty iterator.
        return null;
    }

    @Override
    public final JsonValue callMethod(String string, Result result, ArrayList listValue) {
        // The name is the only input used; result and listValue are ignored. Any name other than
        // toString throws IllegalArgumentException with a message such as "true.foo is not a
        // function."
        if ("toString".equals(string)) {
            return new StringValue(Boolean.toString(value));
        }
        throw new IllegalArgumentException(Boolean.toString(value) + "." + string + " is not a function.");
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
