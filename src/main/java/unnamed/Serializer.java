package unnamed;

/**
 * descriptor() is what asNullableSerializer checks for nullability before it wraps.
 */
public interface Serializer {
    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);

    SerialDescriptor descriptor();

}
