package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class AccelerationConfigSerializer implements PluginSerializer
{
    public static final PluginDescriptor descriptor;
    public static final AccelerationConfigSerializer INSTANCE;

    static {
        INSTANCE = new AccelerationConfigSerializer();
        // One element, "enabled", at index 0; deserialize and serialize rely on that index.
        final PluginDescriptor builder = new PluginDescriptor("com.privilia.data.configuration.models.DrivingEventsConfig.Acceleration", AccelerationConfigSerializer.INSTANCE, 1);
        builder.addElement("enabled", true);
        descriptor = builder;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[] { BooleanCodec.INSTANCE };
    }

    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public final Object deserialize( final ValueDecoder decoder ) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        final PluginDescriptor descriptor = AccelerationConfigSerializer.descriptor;
        final StructureDecoder valueAt = decoder.getValueAt(descriptor);
        boolean b = false;
        boolean boolean1 = false;
        int n = 1;
        // Reads element indices until -1, which ends the structure. Only index 0 is known and any
        // other index throws UnknownFieldException. A repeated index 0 keeps the last value.
        while ( n != 0 ) {
            final int count = valueAt.getCount(descriptor);
            if ( count == -1 ) {
                n = 0;
            }
            else {
                if ( count != 0 ) {
                    throw new UnknownFieldException(count);
                }
                boolean1 = valueAt.getBoolean(descriptor, 0);
                b = true;
            }
        }
        valueAt.reset(descriptor);
        final AccelerationConfig drivingEventsConfig$Acceleration = new AccelerationConfig(0);
        // An absent "enabled" gives false, which is the same value serialize may omit.
        if ( b ) {
            drivingEventsConfig$Acceleration.enabled = boolean1;
        }
        else {
            drivingEventsConfig$Acceleration.enabled = false;
        }
        return drivingEventsConfig$Acceleration;
    }

    @Override
    public final TypeDescriptor descriptor() {
        return AccelerationConfigSerializer.descriptor;
    }

    @Override
    public final void serialize( final ValueEncoder encoder, final Object o ) {
        final AccelerationConfig drivingEventsConfig$Acceleration = (AccelerationConfig)o;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(drivingEventsConfig$Acceleration, "value");
        final PluginDescriptor descriptor = AccelerationConfigSerializer.descriptor;
        final ValueEncoder b = encoder.beginStructure(descriptor);
        // false is written only when defaults are encoded. Example: enabled = false with defaults
        // off produces an empty structure, which decodes back to false.
        if ( b.shouldEncodeElementDefault(descriptor) || drivingEventsConfig$Acceleration.enabled ) {
            b.encodeBooleanElement(descriptor, 0, drivingEventsConfig$Acceleration.enabled);
        }
        b.endStructure(descriptor);
    }
}
