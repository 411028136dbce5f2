/*
 * Converts Cornering objects to and from any kotlinx.serialization format as a structure with one
 * optional boolean element, "enabled". The single INSTANCE and its descriptor are built together
 * in the static initializer. deserialize reads element indices until the decoder reports the end
 * and fills in false for a missing field. serialize leaves the field out when it is false, unless
 * the format asks for defaults, so a round trip always gives back the same value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class CorneringConfigSerializer implements GeneratedSerializer {

    public static final CorneringConfigSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CorneringConfigSerializer instance = new CorneringConfigSerializer();
        INSTANCE = instance;
        // The serial name string is the identity formats see for this type, and the final argument
        // sizes the descriptor for exactly one element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.DrivingEventsConfig.Cornering", instance, 1);
        // The true flag marks the element optional, so input that lacks "enabled" still decodes
        // instead of failing as a missing field.
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds one serializer per element, in descriptor index order, so index 0 maps to
        // BooleanSerializer.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = CorneringConfigSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean z = true;
        boolean enabled_FIELD = false;
        int i = 0;
        // decodeElementIndex returns -1 when the structure is exhausted, 0 for "enabled", and
        // anything else makes the loop throw UnknownFieldException. A duplicate "enabled" simply
        // overwrites the earlier value.
        while (z) {
            int idx = compositeDecoder.decodeElementIndex(descriptor);
            if (idx == -1) {
                z = false;
            } else if (idx == 0) {
                enabled_FIELD = compositeDecoder.decodeBooleanElement(descriptor, 0);
                // i records that the field was actually present. That presence flag, not the
                // decoded value, decides which branch below runs.
                i = 1;
            } else {
                throw new UnknownFieldException(idx);
            }
        }
        compositeDecoder.endStructure(descriptor);
        Cornering cornering = new Cornering(0);
        // Absent input falls back to false, so both {} and {"enabled":false} decode to a Cornering
        // with enabled false.
        if (i == 0) {
            cornering.enabled = false;
        } else {
            cornering.enabled = enabled_FIELD;
        }
        return cornering;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Cornering obj = (Cornering) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(obj, "value");
        PluginGeneratedSerialDescriptor descriptor = CorneringConfigSerializer.descriptor;
        CompositeEncoder beginStructure2 = encoder.beginStructure(descriptor);
        boolean shouldEncode = beginStructure2.shouldEncodeElementDefault(descriptor, 0);
        boolean enabled = obj.enabled;
        // false is the default. Under default settings, enabled=true writes the element and
        // enabled=false writes nothing, which decodes back to false.
        if (shouldEncode || enabled) {
            beginStructure2.encodeBooleanElement(descriptor, 0, enabled);
        }
        beginStructure2.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Cornering has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
