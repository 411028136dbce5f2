/*
 * Serializer for JsonMap that delegates to a kotlinx map serializer with string keys and
 * JSON-value values. Both directions first verify that the encoder or decoder suits JSON. The
 * reported descriptor is the shared JsonMapDescriptor rather than the delegate's own.
 */
package unnamed;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Map;

public final class StringMapSerializer implements KSerializer {
    public static final StringMapSerializer INSTANCE = new StringMapSerializer();
    public static final JsonMapDescriptor descriptor = JsonMapDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Runs before any reading, so an unsuitable decoder stops the call before input is
        // consumed.
        JsonSerializerChecks.verifyDecoder(decoder);
        // A new map serializer is built on every call. Its plain Map result is wrapped in a
        // JsonMap.
        return new JsonMap((Map) BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonValueSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonMap map = (JsonMap) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(map, "value");
        JsonSerializerChecks.verifyEncoder(encoder);
        // The JsonMap is passed straight to the map serializer, which treats it as a Map of string
        // keys to JSON values.
        BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JsonValueSerializer.INSTANCE).serialize(encoder, map);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
