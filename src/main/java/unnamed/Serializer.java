/*
 * Contract for converting objects through kotlinx.serialization encoders and decoders, plus a
 * descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Serializer {
    Object deserialize(kotlinx.serialization.encoding.Decoder decoder);

    void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value);

    SerialDescriptor descriptor();

}
