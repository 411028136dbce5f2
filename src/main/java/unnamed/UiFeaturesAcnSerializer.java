/*
 * kotlinx.serialization serializer for UiFeatures.Acn, with two optional fields: a boolean enabled
 * and a long notification_expiration_timeout_sec. deserialize reads them in any order, marks each
 * field it sees as a bit, and builds UiFeaturesAcn from that mask and the values. serialize writes
 * a field when the encoder asks for defaults or the value differs from the one it skips.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class UiFeaturesAcnSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialized before the static block, so the descriptor receives a non-null
     * serializer.
     */
    public static final UiFeaturesAcnSerializer INSTANCE = new UiFeaturesAcnSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.UiFeatures.Acn", INSTANCE, 2);
        serialDescriptorImpl.addElement("enabled", true);
        serialDescriptorImpl.addElement("notification_expiration_timeout_sec", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptorImpl);
        // Fields missing from the input stay 0L and false; e.g. input with only the timeout gives
        // mask 2, with enabled false.
        long lDecodeLongElement = 0L;
        boolean reading = true;
        // Each bit marks a field that was present in the input.
        int seenFields = 0;
        boolean enabled = false;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptorImpl);
            // -1 ends the object; any index other than 0 or 1 throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                enabled = compositeDecoder.decodeBooleanElement(serialDescriptorImpl, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                lDecodeLongElement = compositeDecoder.decodeLongElement(serialDescriptorImpl, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptorImpl);
        return new UiFeaturesAcn(seenFields, enabled, lDecodeLongElement);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element serializers in descriptor order: Boolean for enabled, Long for the timeout.
        return new KSerializer[]{BooleanSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UiFeaturesAcn value = (UiFeaturesAcn) obj;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptorImpl);
        boolean zShouldEncodeElementDefault = encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 0);
        boolean z = value.enabled;
        // enabled is skipped only when it is true and the encoder does not ask for defaults; false
        // is always written.
        if (zShouldEncodeElementDefault || !z) {
            encoderBeginStructure.encodeBooleanElement(serialDescriptorImpl, 0, z);
        }
        boolean zShouldEncodeElementDefault2 = encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 1);
        long j = value.notificationExpirationTimeoutSec;
        // The timeout is skipped only when it is 0 and defaults are not requested.
        if (zShouldEncodeElementDefault2 || j != 0) {
            encoderBeginStructure.encodeLongElement(serialDescriptorImpl, 1, j);
        }
        encoderBeginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so no serializers are needed.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
