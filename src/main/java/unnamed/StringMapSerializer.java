package unnamed;

import java.util.Map;

/**
 * Serializes JsonMap as a map from string keys to JSON values by delegating to a map serializer.
 */
public final class StringMapSerializer implements Serializer {
    public static final StringMapSerializer INSTANCE = new StringMapSerializer();
    public static final JsonMapDescriptor descriptor = JsonMapDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonHelpers.checkParameterNotNull(decoder, "decoder");
        // The decoder is checked before any data is read. The decoded map is then wrapped in a new
        // JsonMap.
        JsonSerializerChecks.verifyDecoder(decoder);
        return new JsonMap((Map) CommonHelpers.mapSerializer(StringSerializer.INSTANCE, JsonValueSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonMap map = (JsonMap) value;
        CommonHelpers.checkParameterNotNull(encoder, "encoder");
        CommonHelpers.checkParameterNotNull(map, "value");
        JsonSerializerChecks.verifyEncoder(encoder);
        CommonHelpers.mapSerializer(StringSerializer.INSTANCE, JsonValueSerializer.INSTANCE).serialize(encoder, map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
