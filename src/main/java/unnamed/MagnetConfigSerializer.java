package unnamed;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;

/**
 * kotlinx.serialization serializer. Element indices are 0 enabled, 1 sampling_freq_msec and 2
 * save_freq_sec. The descriptor, childSerializers and both directions must keep this order.
 */
public final class MagnetConfigSerializer implements GeneratedSerializer {
    public static final MagnetConfigSerializer INSTANCE;
    public static final GeneratedDescriptor descriptor;

    @NotNull
    @Override
    public final Object deserialize(@NotNull ValueDecoder decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");
        GeneratedDescriptor desc = descriptor;
        TypedValueReader input = decoder.getValueAt(desc);
        boolean keepGoing = true;
        // Bits 1, 2 and 4 record which elements were present.
        int seenMask = 0;
        boolean enabled = false;
        int sampleFreq = 0;
        int saveFreq = 0;
        while (keepGoing) {
            // -1 ends the loop. Any index other than 0 to 2 throws UnknownFieldException.
            int index = input.getCount(desc);
            switch (index) {
                case -1:
                    keepGoing = false;
                    break;
                case 0:
                    enabled = input.getBoolean(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    sampleFreq = input.getInt(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    saveFreq = input.getInt(desc, 2);
                    seenMask |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Closes the structure after the last element.
        input.reset(desc);
        // Missing elements take defaults: enabled false, sampling every 20 ms and saving every 60
        // s. These must match the values serialize skips.
        MagnetConfig data = new MagnetConfig(0);
        if ((seenMask & 1) == 0) {
            data.enabled = false;
        } else {
            data.enabled = enabled;
        }

        if ((seenMask & 2) == 0) {
            data.samplingFreqMsec = 20;
        } else {
            data.samplingFreqMsec = sampleFreq;
        }

        if ((seenMask & 4) == 0) {
            data.saveFreqSec = 60;
        } else {
            data.saveFreqSec = saveFreq;
        }

        return data;
    }

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor;
    }

    @Override
    public final void serialize(@NotNull ValueEncoder encoder, @NotNull Object obj) {
        MagnetConfig value = (MagnetConfig) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(value, "value");
        GeneratedDescriptor desc = descriptor;
        ValueEncoder output = encoder.beginStructure(desc);
        boolean writeDefaults = output.shouldWriteDefaults(desc);
        if (writeDefaults || value.enabled) {
            output.writeBoolean(desc, 0, value.enabled);
        }

        writeDefaults = output.shouldWriteDefaults(desc);
        // Non-default values are always written. For example, 25 ms is written but 20 ms is left
        // out unless defaults are requested.
        if (writeDefaults || value.samplingFreqMsec != 20) {
            output.writeInt(desc, 1, value.samplingFreqMsec);
        }

        writeDefaults = output.shouldWriteDefaults(desc);
        if (writeDefaults || value.saveFreqSec != 60) {
            output.writeInt(desc, 2, value.saveFreqSec);
        }

        output.endStructure(desc);
    }

    @NotNull
    @Override
    public final Serializer[] childSerializers() {
        Serializer[] serializers = new Serializer[3];
        serializers[0] = BooleanSerializer.INSTANCE;
        // Both int elements share one IntSerializer.
        serializers[2] = serializers[1] = IntSerializer.INSTANCE;
        return serializers;
    }

    @NotNull
    @Override
    public final Serializer[] typeParametersSerializers() {
        return ObservableBase.emptySerializers;
    }

    static {
        // INSTANCE is assigned before the descriptor is built, because the descriptor refers to
        // the serializer.
        MagnetConfigSerializer serializer = new MagnetConfigSerializer();
        INSTANCE = serializer;
        GeneratedDescriptor desc = new GeneratedDescriptor("com.privilia.core.configuration.models.Sensors.MagnetConfig", (GeneratedSerializer) serializer, 3);
        desc.addElement("enabled", true);
        desc.addElement("sampling_freq_msec", true);
        desc.addElement("save_freq_sec", true);
        descriptor = desc;
    }
}
