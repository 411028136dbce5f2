/*
 * Converts AccelerationConfig to and from a kotlinx.serialization structure holding one boolean
 * element, "enabled". The static block builds a single shared descriptor, which getDescriptor
 * returns and both deserialize and serialize walk by element index 0. Decoding input without
 * "enabled" yields false. Encoding leaves the element out when it is false, unless the encoder
 * asks for defaults, and such output decodes back to the same value.
 */
package unnamed;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class AccelerationConfigSerializer implements GeneratedSerializer
{
    /**
     * Built once in the static initializer. It refers to INSTANCE, so INSTANCE must be assigned
     * first, as the static block does.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final AccelerationConfigSerializer INSTANCE;

    static {
        INSTANCE = new AccelerationConfigSerializer();
        final PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.privilia.data.configuration.models.DrivingEventsConfig.Acceleration", AccelerationConfigSerializer.INSTANCE, 1);
        // true marks the element optional, so input without it is accepted instead of failing as a
        // missing field.
        builder.addElement("enabled", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per element, in descriptor order; index 0 is the boolean.
        return new KSerializer[] { BooleanSerializer.INSTANCE };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize( final Decoder decoder ) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = AccelerationConfigSerializer.descriptor;
        final CompositeDecoder valueAt = decoder.beginStructure(descriptor);
        boolean b = false;
        boolean boolean1 = false;
        int n = 1;
        // decodeElementIndex returns -1 once the structure has no more elements. Index 0 is the
        // only known element, and any other index throws UnknownFieldException.
        while ( n != 0 ) {
            final int count = valueAt.decodeElementIndex(descriptor);
            if ( count == -1 ) {
                n = 0;
            }
            else {
                if ( count != 0 ) {
                    throw new UnknownFieldException(count);
                }
                boolean1 = valueAt.decodeBooleanElement(descriptor, 0);
                // b records that the element was present, so a missing element can be told apart
                // from a decoded false before the fallback.
                b = true;
            }
        }
        valueAt.endStructure(descriptor);
        final AccelerationConfig drivingEventsConfig$Acceleration = new AccelerationConfig(0);
        // Example: "{}" leaves b false and gives enabled false, while "{"enabled":true}" gives
        // true.
        if ( b ) {
            drivingEventsConfig$Acceleration.enabled = boolean1;
        }
        else {
            drivingEventsConfig$Acceleration.enabled = false;
        }
        return drivingEventsConfig$Acceleration;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AccelerationConfigSerializer.descriptor;
    }

    @Override
    public final void serialize( final Encoder encoder, final Object o ) {
        final AccelerationConfig drivingEventsConfig$Acceleration = (AccelerationConfig)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(drivingEventsConfig$Acceleration, "value");
        final PluginGeneratedSerialDescriptor descriptor = AccelerationConfigSerializer.descriptor;
        final CompositeEncoder b = encoder.beginStructure(descriptor);
        // With default suppression, a false value writes an empty structure, which deserialize
        // reads back as false.
        if ( b.shouldEncodeElementDefault(descriptor, 0) || drivingEventsConfig$Acceleration.enabled ) {
            b.encodeBooleanElement(descriptor, 0, drivingEventsConfig$Acceleration.enabled);
        }
        b.endStructure(descriptor);
    }
}
