package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class AppInfoConfigSerializer implements ClassSerializer {
    public static final AppInfoConfigSerializer INSTANCE;
    public static final ClassDescriptor descriptor;

    static {
        AppInfoConfigSerializer serializer = new AppInfoConfigSerializer();
        INSTANCE = serializer;
        // "enabled" and "freq_sec" are the serialized keys. Both elements are marked optional, so
        // an input without them still decodes.
        ClassDescriptor classDescriptor = new ClassDescriptor("com.privilia.core.configuration.models.DataCollectionConfig.OtherConfig.AppInfoConfig", serializer, 2);
        classDescriptor.addElement("enabled", true);
        classDescriptor.addElement("freq_sec", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // The order must follow the element indices: index 0 is the boolean, index 1 is the int.
        return new Serializer[]{BooleanValueSerializer.INSTANCE, IntValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        NullChecks.checkParameterNotNull(decoder, "decoder");
        ClassDescriptor descriptor = AppInfoConfigSerializer.descriptor;
        StructureDecoder structureDecoder = decoder.getValueAt(descriptor);
        boolean reading = true;
        boolean enabled = false;
        // Bit 1 records that enabled was read and bit 2 records freq_sec; for example, input with
        // only freq_sec leaves the mask at 2.
        int readMask = 0;
        int freqSec = 0;
        while(reading) {
            // Each pass yields the index of the next present element. -1 ends the loop, and any
            // index other than 0 or 1 throws.
            int index = structureDecoder.getCount(descriptor);
            if(index != -1) {
                if(index != 0) {
                    if(index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    freqSec = structureDecoder.getInt(descriptor, 1);
                    readMask |= 2;
                }
                else {
                    enabled = structureDecoder.getBoolean(descriptor, 0);
                    readMask |= 1;
                }
            }
            else {
                reading = false;
            }
        }

        // The structure is closed before the object is built, after every element has been
        // consumed.
        structureDecoder.reset(descriptor);
        AppInfoConfig config = new AppInfoConfig(0);
        // Missing keys fall back to false and 0, the same values that serialize omits.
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
    public final TypeDescriptor getDescriptor() {
        return AppInfoConfigSerializer.descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        AppInfoConfig config = (AppInfoConfig) value;
        NullChecks.checkParameterNotNull(encoder, "encoder");
        NullChecks.checkParameterNotNull(config, "value");
        ClassDescriptor descriptor = AppInfoConfigSerializer.descriptor;
        ValueEncoder structureEncoder = encoder.beginStructure(descriptor);
        boolean writeFreqSec = false;
        // Values equal to the defaults are skipped unless the encoder asks for defaults. For
        // example, enabled=false with freqSec=0 writes an empty structure, which decodes back to
        // the same values.
        if(structureEncoder.shouldEncodeDefault(descriptor) || config.enabled) {
            structureEncoder.encodeBooleanElement(descriptor, 0, config.enabled);
        }

        if(structureEncoder.shouldEncodeDefault(descriptor) || config.freqSec != 0) {
            writeFreqSec = true;
        }

        if(writeFreqSec) {
            structureEncoder.encodeIntElement(descriptor, 1, config.freqSec);
        }

        structureEncoder.endStructure(descriptor);
    }
}
