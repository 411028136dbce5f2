package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * kotlinx.serialization serializer. Element indices are 0 stats_enabled, 1 use_enabled and 2
 * speed_check_timeout_sec. The descriptor, childSerializers and both directions must keep this
 * order.
 */
public final class WifiTriggerConfigSerializer
implements GeneratedSerializer {

    public static final WifiTriggerConfigSerializer INSTANCE
            = new WifiTriggerConfigSerializer();

    public static final GeneratedDescriptor descriptor;

    //===========================================================================
    @Override
    public final Object deserialize (ValueDecoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        final GeneratedDescriptor desc = descriptor;
        TypedValueReader input = decoder.getValueAt(desc);
        boolean useEnabled = false;
        boolean statsEnabled = false;
        int speedCheckTimeout = 0;
        boolean keepGoing = true;
        // Bits 1, 2 and 4 record which of elements 0, 1 and 2 were present.
        int seenMask = 0;

        while (keepGoing) {
            // Returns the next element index, or -1 at the end. Any index outside 0 to 2 throws
            // UnknownFieldException.
            int index = input.getCount(desc);
            switch (index) {
                case -1:
                    keepGoing = false;
                    break;
                case 0:
                    statsEnabled = input.getBoolean(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    useEnabled = input.getBoolean(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    speedCheckTimeout = input.getInt(desc, 2);
                    seenMask |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure once every element has been read.
        input.reset(desc);
        // Missing elements take defaults: false, false and 0. These must equal the values
        // serialize skips, or an omitted field would read back as something else.
        WifiTriggerConfig config = new WifiTriggerConfig(0);
        if ((seenMask & 1) == 0) {
            config.statsEnabled = false;
        } else {
            config.statsEnabled = statsEnabled;
        }

        if ((seenMask & 2) == 0) {
            config.useEnabled = false;
        } else {
            config.useEnabled = useEnabled;
        }

        if ((seenMask & 4) == 0) {
            config.speedCheckTimeoutSec = 0;
        } else {
            config.speedCheckTimeoutSec = speedCheckTimeout;
        }

        return config;
    }

    //---------------------------------------------------------------------------
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    //---------------------------------------------------------------------------
    @Override
    public final void serialize (ValueEncoder encoder, Object value) {
        WifiTriggerConfig config = (WifiTriggerConfig) value;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(config, "value");
        GeneratedDescriptor desc = WifiTriggerConfigSerializer.descriptor;
        ValueEncoder output = encoder.beginStructure(desc);
        boolean writeDefaults = output.shouldWriteDefaults(desc);
        // A field equal to its default is left out unless the encoder asks for defaults. For
        // example, a timeout of 0 is not written.
        if (writeDefaults || config.statsEnabled) {
            output.writeBoolean(desc, 0, config.statsEnabled);
        }

        boolean writeDefaults2 = output.shouldWriteDefaults(desc);
        if (writeDefaults2 || config.useEnabled) {
            output.writeBoolean(desc, 1, config.useEnabled);
        }

        boolean writeDefaults3 = output.shouldWriteDefaults(desc);
        if (writeDefaults3 || config.speedCheckTimeoutSec != 0) {
            output.writeInt(desc, 2, config.speedCheckTimeoutSec);
        }

        output.endStructure(desc);
    }

    //===========================================================================
    @Override
    public final Serializer[] childSerializers() {
        // The order matches the element indices: two booleans, then one int.
        return new Serializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    //---------------------------------------------------------------------------
    @Override
    public final Serializer[] typeParametersSerializers() {
        return ObservableBase.emptySerializers;
    }

    //===========================================================================
    static {
        // 3 is the element count. Each element is marked optional, which is what lets deserialize
        // accept input with fields missing.
        GeneratedDescriptor desc = new GeneratedDescriptor(
            "com.privilia.core.configuration.models.ConnectivityTriggersConfig.WifiTriggerConfig",
            (GeneratedSerializer) INSTANCE, 3);
        desc.addElement("stats_enabled", true);
        desc.addElement("use_enabled", true);
        desc.addElement("speed_check_timeout_sec", true);
        descriptor = desc;
    }
}
