package unnamed;

import java.util.Arrays;

/** The serialization identifier of a key's type (the key's type URL bytes); compared by content. */
public final class KeyTypeId {
    private final byte[] data;

    public KeyTypeId(byte[] data) {
        this.data = data.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyTypeId && Arrays.equals(data, ((KeyTypeId) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.append(')').toString();
    }
}
