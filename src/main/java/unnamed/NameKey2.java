/*
 * String wrapper used as a key. Equality compares the wrapped strings, with null handled by
 * Intrinsics, and toString returns the string as is.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NameKey2 {

    public final String value;

    public NameKey2(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj instanceof NameKey2) {
            String otherValue = ((NameKey2) obj).value;
            equal = Intrinsics.areEqual(this.value, otherValue);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Equal keys hold equal strings, so they share the string's hash.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
