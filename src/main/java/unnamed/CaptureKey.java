package unnamed;

import java.util.Objects;

/** The key of one camera configuration option: its id, the class of its values and an optional token. */
public final class CaptureKey {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public CaptureKey(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureKey)) {
            return false;
        }
        CaptureKey other = (CaptureKey) o;
        return id.equals(other.id) && valueClass.equals(other.valueClass) && Objects.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, valueClass, token);
    }

    @Override
    public String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", token=" + token + "}";
    }
}
