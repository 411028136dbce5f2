/*
 * Map entry whose key and value are fixed, with mutable next and previous links for chaining
 * entries in both directions. Equality and hash use only key and value, never the links, and both
 * need a non-null key and value or they throw NullPointerException; setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public LinkedEntry next;

    public final Object key;
    public LinkedEntry previous;

    public final Object value;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof LinkedEntry) {
                LinkedEntry entry = (LinkedEntry) other;
                if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes follows the Map.Entry hash rule, so equal entries hash
        // alike.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

}
