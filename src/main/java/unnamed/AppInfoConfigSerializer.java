/*
 * Reads and writes an app-info settings object with two optional fields, a boolean "enabled" and
 * an integer "freq_sec", through kotlinx.serialization. The static block builds one shared
 * serializer and one descriptor. Both deserialize and serialize walk that descriptor, where
 * element 0 is enabled and element 1 is freq_sec. On read, a bit mask records which fields
 * arrived, and absent fields fall back to false and 0. On write, a field that holds its default is
 * skipped unless the encoder asks for defaults.
 */
package unnamed;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class AppInfoConfigSerializer implements GeneratedSerializer {
    public static final AppInfoConfigSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AppInfoConfigSerializer serializer = new AppInfoConfigSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.DataCollectionConfig.OtherConfig.AppInfoConfig", serializer, 2);
        // The true flag marks each element optional, so input may omit it; the order of these two
        // calls fixes the indices 0 and 1 used throughout.
        classDescriptor.addElement("enabled", true);
        classDescriptor.addElement("freq_sec", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor indices: BooleanSerializer for element 0 and
        // IntSerializer for element 1.
        return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = AppInfoConfigSerializer.descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(descriptor);
        boolean reading = true;
        boolean enabled = false;
        // Bit value 1 is set once enabled is read and bit value 2 once freq_sec is read; for
        // example, input holding only freq_sec leaves readMask at 2.
        int readMask = 0;
        int freqSec = 0;
        while(reading) {
            // An index of -1 means the structure has no more elements and ends the loop; any index
            // other than 0 or 1 is rejected with UnknownFieldException.
            int index = structureDecoder.decodeElementIndex(descriptor);
            if(index != -1) {
                if(index != 0) {
                    if(index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    freqSec = structureDecoder.decodeIntElement(descriptor, 1);
                    readMask |= 2;
                }
                else {
                    enabled = structureDecoder.decodeBooleanElement(descriptor, 0);
                    readMask |= 1;
                }
            }
            else {
                reading = false;
            }
        }

        structureDecoder.endStructure(descriptor);
        // Both fields are then set from the mask, not from the constructor; with readMask 1,
        // enabled takes the decoded value and freqSec is set to 0.
        AppInfoConfig config = new AppInfoConfig(0);
        if((readMask & 1) == 0) {
            config.enabled = false;
        }
        else {
            config.enabled = enabled;
        }

        if((readMask & 2) == 0) {
            config.freqSec = 0;
        }
        else {
            config.freqSec = freqSec;
        }

        return config;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AppInfoConfigSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppInfoConfig config = (AppInfoConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        PluginGeneratedSerialDescriptor descriptor = AppInfoConfigSerializer.descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(descriptor);
        boolean writeFreqSec = false;
        // A true enabled is always written, but a false one only when shouldEncodeElementDefault
        // allows it.
        if(structureEncoder.shouldEncodeElementDefault(descriptor, 0) || config.enabled) {
            structureEncoder.encodeBooleanElement(descriptor, 0, config.enabled);
        }

        // The same rule holds for freq_sec: a nonzero value is always written, and 0 only when
        // defaults are requested.
        if(structureEncoder.shouldEncodeElementDefault(descriptor, 1) || config.freqSec != 0) {
            writeFreqSec = true;
        }

        if(writeFreqSec) {
            structureEncoder.encodeIntElement(descriptor, 1, config.freqSec);
        }

        structureEncoder.endStructure(descriptor);
    }
}
