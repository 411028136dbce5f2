package unnamed;

import java.util.Objects;

/** Throws NullPointerException for a null value. */
public final class NonNullChecks {
    private NonNullChecks() {
    }

    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
