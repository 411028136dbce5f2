/*
 * Reads and writes the odometer-reading settings object with kotlinx.serialization. The
 * descriptor, built once in the static block, fixes four optional elements at indexes 0 to 3, and
 * deserialize, serialize and childSerializers all follow that order. Decoding collects whichever
 * elements appear, in any order, and passes a bit mask of those seen to OdometerReading. Encoding
 * skips elements that hold their default value unless the format asks for defaults.
 */
package unnamed;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.UnknownFieldException;

public final class OdometerReadingSerializer implements GeneratedSerializer {
    /**
     * Single shared serializer; the descriptor refers back to it.
     */
    public static final OdometerReadingSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        OdometerReadingSerializer instance =
                new OdometerReadingSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.privilia.data.configuration.models.UiFeatures.OdometerReading",
                instance, 4
        );
        // Declaration order sets the index: enabled is 0, daily_distance_m 1, the start offset 2
        // and the end offset 3. true marks each element optional, so input may omit it.
        serialDescriptor.addElement("enabled", true);
        serialDescriptor.addElement("daily_distance_m", true);
        serialDescriptor.addElement("notification_interval_start_offset_sec", true);
        serialDescriptor.addElement("notification_interval_end_offset_sec", true);
        descriptor = serialDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = OdometerReadingSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);

        // Placeholders: elements missing from the input stay false or 0 here, and the mask tells
        // OdometerReading which ones were actually read.
        boolean hasNext = true;
        int accessFlags = 0;
        boolean enabled = false;
        int dailyDistance = 0;
        int startOffset = 0;
        int endOffset = 0;

        while (hasNext) {
            // -1 signals that no elements remain; elements can arrive in any order, and a repeated
            // element overwrites the earlier value.
            int index = reader.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // An index outside 0 to 3 fails the decode.
                                throw new UnknownFieldException(index);
                            }

                            endOffset = reader.decodeIntElement(descriptor, 3);
                            // Each decoded element sets its own bit: reading only enabled and
                            // daily_distance_m yields mask 0b0011, which is 3.
                            accessFlags |= 1 << 3;
                        } else {
                            startOffset = reader.decodeIntElement(descriptor, 2);
                            accessFlags |= 1 << 2;
                        }
                    } else {
                        dailyDistance = reader.decodeIntElement(descriptor, 1);
                        accessFlags |= 1 << 1;
                    }
                } else {
                    enabled = reader.decodeBooleanElement(descriptor, 0);
                    accessFlags |= 1 << 0;
                }
            } else {
                hasNext = false;
            }
        }

        // endStructure must follow the loop so the decoder can finish the object.
        reader.endStructure(descriptor);
        return new OdometerReading(enabled, accessFlags, dailyDistance, startOffset, endOffset);
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order matches the element indexes: a boolean for enabled and ints for the other
        // three.
        return new KSerializer[]{
                BooleanSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                IntSerializer.INSTANCE
        };
    }

    @Override
    public void serialize(Encoder encoder, final Object value1) {
        OdometerReading odometerReading = (OdometerReading) value1;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(odometerReading, "value");
        PluginGeneratedSerialDescriptor descriptor = OdometerReadingSerializer.descriptor;
        CompositeEncoder encoderB = encoder.beginStructure(descriptor);
        // enabled is written only if it is true or the format encodes defaults, so false is
        // treated as its default.
        if (encoderB.shouldEncodeElementDefault(descriptor, 0) || odometerReading.enabled) {
            encoderB.encodeBooleanElement(descriptor, 0, odometerReading.enabled);
        }
        // A daily distance of 110000 is omitted unless defaults are encoded, while 95000 is always
        // written.
        if (encoderB.shouldEncodeElementDefault(descriptor, 1) || odometerReading.dailyDistance != 110000) {
            encoderB.encodeIntElement(descriptor, 1, odometerReading.dailyDistance);
        }
        // Offsets of 0 are likewise omitted.
        if (encoderB.shouldEncodeElementDefault(descriptor, 2) || odometerReading.startOffset != 0) {
            encoderB.encodeIntElement(descriptor, 2, odometerReading.startOffset);
        }
        if (encoderB.shouldEncodeElementDefault(descriptor, 3) || odometerReading.endOffset != 0) {
            encoderB.encodeIntElement(descriptor, 3, odometerReading.endOffset);
        }
        encoderB.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The type has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
