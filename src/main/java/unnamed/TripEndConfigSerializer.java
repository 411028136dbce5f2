/*
 * kotlinx.serialization serializer for TripEndConfig, with three optional int fields:
 * prolongation_sec, watchdog_sec and timeout_def_sec. deserialize reads the fields in any order
 * into locals, records each field it sees as a bit, and builds TripEndConfig from that mask and
 * the values. serialize writes a field when the encoder asks for defaults or the value is not 0.
 * The descriptor, childSerializers and both methods use indices 0, 1 and 2 for the same three
 * fields.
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
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class TripEndConfigSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is initialized before the static block runs, so the descriptor is built with a
     * non-null serializer reference.
     */
    public static final TripEndConfigSerializer INSTANCE = new TripEndConfigSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.TripEndConfig", INSTANCE, 3);
        // true marks each element optional, so the input may omit any of them.
        serialDescriptorImpl.addElement("prolongation_sec", true);
        serialDescriptorImpl.addElement("watchdog_sec", true);
        serialDescriptorImpl.addElement("timeout_def_sec", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptorImpl);
        boolean reading = true;
        // Each bit marks a field that was present in the input.
        int seenFields = 0;
        // Absent fields stay 0 here; e.g. input with only watchdog_sec and timeout_def_sec gives
        // mask 6 and prolongationSec 0.
        int prolongationSec = 0;
        int watchdogSec = 0;
        int timeoutDefSec = 0;
        while (reading) {
            // -1 means no elements are left; an index outside 0 to 2 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptorImpl);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                prolongationSec = compositeDecoder.decodeIntElement(serialDescriptorImpl, 0);
                seenFields |= 1;
            } else if (index == 1) {
                watchdogSec = compositeDecoder.decodeIntElement(serialDescriptorImpl, 1);
                seenFields |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                timeoutDefSec = compositeDecoder.decodeIntElement(serialDescriptorImpl, 2);
                seenFields |= 4;
            }
        }
        // endStructure follows the loop so the decoder can finish the object.
        compositeDecoder.endStructure(serialDescriptorImpl);
        return new TripEndConfig(seenFields, prolongationSec, watchdogSec, timeoutDefSec);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One IntSerializer per element, in descriptor order.
        return new KSerializer[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripEndConfig value = (TripEndConfig) obj;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialDescriptorImpl);
        boolean zShouldEncodeElementDefault = encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 0);
        int i = value.prolongationSec;
        // With an encoder that skips defaults, a value of 0 is left out of the output; any other
        // value is always written.
        if (zShouldEncodeElementDefault || i != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorImpl, 0, i);
        }
        boolean zShouldEncodeElementDefault2 = encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 1);
        int i2 = value.watchdogSec;
        if (zShouldEncodeElementDefault2 || i2 != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorImpl, 1, i2);
        }
        boolean zShouldEncodeElementDefault3 = encoderBeginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 2);
        int i3 = value.timeoutDefSec;
        if (zShouldEncodeElementDefault3 || i3 != 0) {
            encoderBeginStructure.encodeIntElement(serialDescriptorImpl, 2, i3);
        }
        encoderBeginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty because TripEndConfig has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
