/*
 * Converts a crash detection config value to and from any kotlinx.serialization format. The static
 * block builds one descriptor with seven named elements in a fixed order, and that index order
 * ties together childSerializers, deserialize and serialize. Indexes 0 to 2 are booleans and 3 to
 * 6 are ints. Deserializing accepts elements in whatever order the decoder yields them and records
 * each one seen in a bit mask handed to CrashDetectConfigValue. Serializing writes an element only
 * when it is not false or 0, or when the encoder asks for defaults.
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

public final class CrashDetectConfigSerializer implements GeneratedSerializer {
    public static final CrashDetectConfigSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CrashDetectConfigSerializer crashDetectConfigSerializer = new CrashDetectConfigSerializer();
        INSTANCE = crashDetectConfigSerializer;
        // The serial name and the count of 7 must agree with the addElement calls below; the true
        // argument marks each element optional, so input may leave any of them out.
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.CrashDetectConfig", crashDetectConfigSerializer, 7);
        serialDescriptorImpl.addElement("enabled", true);
        serialDescriptorImpl.addElement("silent_detection", true);
        serialDescriptorImpl.addElement("report_tsd", true);
        serialDescriptorImpl.addElement("detection_retry_window_sec", true);
        serialDescriptorImpl.addElement("updates_retry_window_sec", true);
        // These names are the keys in the encoded form, so renaming one stops data written under
        // the old name from being read into that element.
        serialDescriptorImpl.addElement("GPS_trail_max_duration_sec", true);
        serialDescriptorImpl.addElement("sync_max_duration_sec", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One serializer per element, in descriptor index order; this array must stay in step with
        // the addElement calls above.
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, intSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptorImpl);
        // Locals start at false or 0, and that is what any element absent from the input ends up
        // as.
        boolean enabled = false;
        int gpsTrailMaxDurationSec = 0;
        int syncMaxDurationSec = 0;
        int detectionRetryWindowSec = 0;
        int updatesRetryWindowSec = 0;
        boolean silentDetection = false;
        boolean reportTsd = false;
        boolean decoding = true;
        // Bit i is set when element i is decoded; input holding only enabled and
        // sync_max_duration_sec gives 1 | 64 = 65.
        int seenMask = 0;
        while (decoding) {
            // decodeElementIndex yields the index of the next element present, or -1, the
            // library's DECODE_DONE, once the structure is exhausted.
            int count = beginStructure.decodeElementIndex(serialDescriptorImpl);
            switch (count) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    enabled = beginStructure.decodeBooleanElement(serialDescriptorImpl, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    silentDetection = beginStructure.decodeBooleanElement(serialDescriptorImpl, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    reportTsd = beginStructure.decodeBooleanElement(serialDescriptorImpl, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    detectionRetryWindowSec = beginStructure.decodeIntElement(serialDescriptorImpl, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    updatesRetryWindowSec = beginStructure.decodeIntElement(serialDescriptorImpl, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    gpsTrailMaxDurationSec = beginStructure.decodeIntElement(serialDescriptorImpl, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    syncMaxDurationSec = beginStructure.decodeIntElement(serialDescriptorImpl, 6);
                    seenMask |= 64;
                    break;
                default:
                    // An index outside 0 to 6 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(count);
            }
        }
        // endStructure closes what beginStructure opened, so the decoder can go on with any
        // enclosing data.
        beginStructure.endStructure(serialDescriptorImpl);
        // After the mask, arguments follow descriptor index order, from enabled through
        // syncMaxDurationSec.
        return new CrashDetectConfigValue(seenMask, enabled, silentDetection, reportTsd, detectionRetryWindowSec, updatesRetryWindowSec, gpsTrailMaxDurationSec, syncMaxDurationSec);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CrashDetectConfigValue value = (CrashDetectConfigValue) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptorImpl = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptorImpl);
        // shouldEncodeElementDefault asks the format whether defaults are written; if not, a false
        // value is left out and a reader falls back to false on its own.
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 0);
        boolean enabled = value.enabled;
        // For example, enabled false under a format that omits defaults writes nothing for index
        // 0, while true is always written.
        if (shouldEncodeElementDefault || enabled) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 0, enabled);
        }
        boolean shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 1);
        boolean silentDetection = value.silentDetection;
        if (shouldEncodeElementDefault2 || silentDetection) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 1, silentDetection);
        }
        boolean shouldEncodeElementDefault3 = beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 2);
        boolean reportTsd = value.reportTsd;
        if (shouldEncodeElementDefault3 || reportTsd) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 2, reportTsd);
        }
        boolean shouldEncodeElementDefault4 = beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 3);
        int detectionRetryWindowSec = value.detectionRetryWindowSec;
        // For ints the default is 0: detectionRetryWindowSec 0 is left out unless the format wants
        // defaults, while 30 is always written.
        if (shouldEncodeElementDefault4 || detectionRetryWindowSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 3, detectionRetryWindowSec);
        }
        boolean shouldEncodeElementDefault5 = beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 4);
        int updatesRetryWindowSec = value.updatesRetryWindowSec;
        if (shouldEncodeElementDefault5 || updatesRetryWindowSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 4, updatesRetryWindowSec);
        }
        boolean shouldEncodeElementDefault6 = beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 5);
        int gpsTrailMaxDurationSec = value.gpsTrailMaxDurationSec;
        if (shouldEncodeElementDefault6 || gpsTrailMaxDurationSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 5, gpsTrailMaxDurationSec);
        }
        boolean shouldEncodeElementDefault7 = beginStructure.shouldEncodeElementDefault(serialDescriptorImpl, 6);
        int syncMaxDurationSec = value.syncMaxDurationSec;
        if (shouldEncodeElementDefault7 || syncMaxDurationSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 6, syncMaxDurationSec);
        }
        // Closes the structure begun above, after all seven elements have been considered.
        beginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The config has no type parameters, so there are no serializers to supply for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
