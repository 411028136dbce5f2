package unnamed;

/**
 * Supplies a value on demand. What it returns depends on each implementation. Some providers name
 * the method get2: an implementation overrides one of the two.
 */
public interface ValueProvider3 {
    default Object getValue() {
        return get2();
    }

    default Object get2() {
        return getValue();
    }
}
