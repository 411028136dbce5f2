/*
 * Immutable flag telling whether something is deferred, with two shared instances; equality and
 * hash depend only on the flag.
 */
package unnamed;

import java.util.Arrays;

public final class DeferMode {
    public static final DeferMode NOT_DEFERRED = new DeferMode(false);
    public static final DeferMode DEFERRED = new DeferMode(true);

    public final boolean defer;

    public DeferMode(boolean defer) {
        this.defer = defer;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeferMode)) {
            return false;
        }
        DeferMode other = (DeferMode) obj;
        other.getClass();
        return this.defer == other.defer;
    }

    public final int hashCode() {
        // The constant part is (-1 + 31) * 31 = 930, so DEFERRED hashes to 930 + 1231 = 2161 and
        // NOT_DEFERRED to 930 + 1237 = 2167.
        return Boolean.hashCode(this.defer) + (Integer.valueOf(-1).hashCode() + 31) * 31;
    }

    public final String toString() {
        Object[] copyOf = Arrays.copyOf(new Object[]{-1, Boolean.valueOf(this.defer)}, 2);
        // A null locale applies no localization, e.g. DEFERRED prints "-1 defer:true".
        return String.format(null, "%d defer:%b", copyOf);
    }
}
