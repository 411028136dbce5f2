package unnamed;

import java.util.Arrays;

/**
 * A key group's output prefix as a map key: two keys with the same prefix bytes are equal, so the
 * group's primitives under one prefix share one map entry.
 */
public final class PrefixKey {
    public final byte[] prefix;

    public PrefixKey(byte[] prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrefixKey && Arrays.equals(prefix, ((PrefixKey) other).prefix);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(prefix);
    }
}
