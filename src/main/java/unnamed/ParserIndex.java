package unnamed;

import java.util.Objects;

/** The key under which KeyParserRegistry keeps a parser: the serialization class and the key type id. */
public final class ParserIndex {
    private final Class<?> serializationClass;
    private final KeyTypeId typeId;

    public ParserIndex(Class<?> serializationClass, KeyTypeId typeId) {
        this.serializationClass = serializationClass;
        this.typeId = typeId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParserIndex)) {
            return false;
        }
        ParserIndex other = (ParserIndex) o;
        return serializationClass.equals(other.serializationClass) && Objects.equals(typeId, other.typeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, typeId);
    }

    @Override
    public String toString() {
        return serializationClass.getSimpleName() + ", object identifier: " + typeId;
    }
}
