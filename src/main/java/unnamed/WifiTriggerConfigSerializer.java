/*
 * kotlinx.serialization serializer for WifiTriggerConfig with three optional elements:
 * stats_enabled, use_enabled and speed_check_timeout_sec. deserialize collects elements in any
 * order, notes each one in a seen mask, and gives missing ones the defaults false, false and 0.
 * serialize skips any element equal to that default unless the format requests defaults. Both
 * directions switch on the element indexes defined in the static block, so the descriptor order
 * and this code must stay aligned.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class WifiTriggerConfigSerializer
implements GeneratedSerializer {

    /**
     * Created before the static block runs, because static initialisers run in textual order, so
     * the descriptor can refer to it.
     */
    public static final WifiTriggerConfigSerializer INSTANCE
            = new WifiTriggerConfigSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    //===========================================================================
    @Override
    public final Object deserialize (Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // These locals hold decoded values until the loop ends, and each counts only if its
        // matching mask bit is set.
        boolean useEnabled = false;
        boolean statsEnabled = false;
        int speedCheckTimeout = 0;
        boolean keepGoing = true;
        // Bit 1 marks stats, bit 2 use and bit 4 the timeout. For example, input with use_enabled
        // and speed_check_timeout_sec gives mask 6.
        int seenMask = 0;

        while (keepGoing) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // DECODE_DONE: the decoder has no more elements.
                case -1:
                    keepGoing = false;
                    break;
                case 0:
                    // Index 0 is stats_enabled, not use_enabled, matching the addElement order in
                    // the static block.
                    statsEnabled = input.decodeBooleanElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    useEnabled = input.decodeBooleanElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    speedCheckTimeout = input.decodeIntElement(desc, 2);
                    seenMask |= 4;
                    break;
                default:
                    // Any index outside -1 to 2 aborts the decode with no partial result.
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // Every field is assigned below, so nothing left by WifiTriggerConfig(0) survives.
        WifiTriggerConfig config = new WifiTriggerConfig(0);
        // With mask 6, bit 1 is clear, so statsEnabled falls back to false while the other two
        // fields keep their decoded values.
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
    public final void serialize (Encoder encoder, Object value) {
        WifiTriggerConfig config = (WifiTriggerConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        PluginGeneratedSerialDescriptor desc = WifiTriggerConfigSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        boolean writeDefaults = output.shouldEncodeElementDefault(desc, 0);
        // Default-valued fields are left out unless requested, and decoding the output fills the
        // missing elements back with those same defaults.
        if (writeDefaults || config.statsEnabled) {
            output.encodeBooleanElement(desc, 0, config.statsEnabled);
        }

        boolean writeDefaults2 = output.shouldEncodeElementDefault(desc, 1);
        if (writeDefaults2 || config.useEnabled) {
            output.encodeBooleanElement(desc, 1, config.useEnabled);
        }

        boolean writeDefaults3 = output.shouldEncodeElementDefault(desc, 2);
        // A zero timeout is the default and is left out, while a timeout of 30 would be written.
        if (writeDefaults3 || config.speedCheckTimeoutSec != 0) {
            output.encodeIntElement(desc, 2, config.speedCheckTimeoutSec);
        }

        output.endStructure(desc);
    }

    //===========================================================================
    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indexes: two booleans, then one int.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    //---------------------------------------------------------------------------
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    //===========================================================================
    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
            "com.privilia.core.configuration.models.ConnectivityTriggersConfig.WifiTriggerConfig",
            (GeneratedSerializer) INSTANCE, 3);
        // The true flag marks each element optional, which is why deserialize accepts input where
        // any of them is missing.
        desc.addElement("stats_enabled", true);
        desc.addElement("use_enabled", true);
        desc.addElement("speed_check_timeout_sec", true);
        descriptor = desc;
    }
}
