/*
 * Non-empty Optional: get returns the held value and isPresent is always true. equals and hashCode
 * delegate to the value, so two Present wrappers of equal values are equal. The value must be
 * non-null, since both methods call it directly.
 */
package unnamed;

public final class Present extends Optional {
    public final Object value;

    public Present(Object obj) {
        value = obj;
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Present) {
            return value.equals(((Present) other).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + value + ")";
    }
}
