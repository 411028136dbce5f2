/*
 * A kotlinx.serialization serializer for RequestParams, whose single optional int element is
 * user_request_timeout_sec. Decoding reads elements until the decoder signals the end, records in
 * a bit mask whether the timeout was present, and passes the mask and the value to RequestParams.
 * Encoding writes the timeout only when it is not 0 or when the format asks for defaults.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class ParamsSerializer implements GeneratedSerializer {

    public static final ParamsSerializer INSTANCE = new ParamsSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ParamsSerializer paramsSerializer = INSTANCE;
        // The descriptor is filled in the static block after INSTANCE exists, because it refers
        // back to the serializer; the 1 is the element count.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.Params", paramsSerializer, 1);
        // true marks the element optional, so input without it still decodes.
        desc.addElement("user_request_timeout_sec", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder ep = decoder.beginStructure(desc);
        boolean z = true;
        int i = 0;
        int i2 = 0;
        while (z) {
            int count = ep.decodeElementIndex(desc);
            // -1 is the decoder's end-of-structure marker, DECODE_DONE.
            if (count == -1) {
                z = false;
            } else if (count != 0) {
                // Only index 0 exists, so any other index from the decoder aborts decoding.
                throw new UnknownFieldException(count);
            } else {
                i = ep.decodeIntElement(desc, 0);
                // Bit 0 of the mask records that the timeout was read; if the input lacks it, mask
                // and value both stay 0.
                i2 = 1;
            }
        }
        ep.endStructure(desc);
        return new RequestParams(i2, i);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RequestParams requestParams = (RequestParams) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(requestParams, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Example: a timeout of 30 is written, while 0 is skipped unless the encoder is set to
        // encode defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || requestParams.userRequestTimeout != 0) {
            output.encodeIntElement(desc, 0, requestParams.userRequestTimeout);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
