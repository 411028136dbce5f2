package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class CrashDetectConfigSerializer implements GeneratedSerializer {
    public static final CrashDetectConfigSerializer INSTANCE;
    public static final SerialDescriptorImpl descriptor;

    static {
        CrashDetectConfigSerializer crashDetectConfigSerializer = new CrashDetectConfigSerializer();
        INSTANCE = crashDetectConfigSerializer;
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("com.privilia.core.configuration.models.CrashDetectConfig", crashDetectConfigSerializer, 7);
        serialDescriptorImpl.addElement("enabled", true);
        serialDescriptorImpl.addElement("silent_detection", true);
        serialDescriptorImpl.addElement("report_tsd", true);
        serialDescriptorImpl.addElement("detection_retry_window_sec", true);
        serialDescriptorImpl.addElement("updates_retry_window_sec", true);
        serialDescriptorImpl.addElement("GPS_trail_max_duration_sec", true);
        serialDescriptorImpl.addElement("sync_max_duration_sec", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final Serializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new Serializer[]{booleanSerializer, booleanSerializer, booleanSerializer, intSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CommonUtils3.checkNotNullParameter(decoder, "decoder");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        TypedValueReader beginStructure = decoder.getValueAt(serialDescriptorImpl);
        boolean enabled = false;
        int gpsTrailMaxDurationSec = 0;
        int syncMaxDurationSec = 0;
        int detectionRetryWindowSec = 0;
        int updatesRetryWindowSec = 0;
        boolean silentDetection = false;
        boolean reportTsd = false;
        boolean decoding = true;
        int seenMask = 0;
        while (decoding) {
            int count = beginStructure.getCount(serialDescriptorImpl);
            switch (count) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    enabled = beginStructure.getBoolean(serialDescriptorImpl, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    silentDetection = beginStructure.getBoolean(serialDescriptorImpl, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    reportTsd = beginStructure.getBoolean(serialDescriptorImpl, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    detectionRetryWindowSec = beginStructure.getInt(serialDescriptorImpl, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    updatesRetryWindowSec = beginStructure.getInt(serialDescriptorImpl, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    gpsTrailMaxDurationSec = beginStructure.getInt(serialDescriptorImpl, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    syncMaxDurationSec = beginStructure.getInt(serialDescriptorImpl, 6);
                    seenMask |= 64;
                    break;
                default:
                    throw new UnknownFieldException(count);
            }
        }
        beginStructure.reset(serialDescriptorImpl);
        return new CrashDetectConfigValue(seenMask, enabled, silentDetection, reportTsd, detectionRetryWindowSec, updatesRetryWindowSec, gpsTrailMaxDurationSec, syncMaxDurationSec);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CrashDetectConfigValue value = (CrashDetectConfigValue) obj;
        CommonUtils3.checkNotNullParameter(encoder, "encoder");
        CommonUtils3.checkNotNullParameter(value, "value");
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        Encoder beginStructure = encoder.beginStructure(serialDescriptorImpl);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeDefaults(serialDescriptorImpl);
        boolean enabled = value.enabled;
        if (shouldEncodeElementDefault || enabled) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 0, enabled);
        }
        boolean shouldEncodeElementDefault2 = beginStructure.shouldEncodeDefaults(serialDescriptorImpl);
        boolean silentDetection = value.silentDetection;
        if (shouldEncodeElementDefault2 || silentDetection) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 1, silentDetection);
        }
        boolean shouldEncodeElementDefault3 = beginStructure.shouldEncodeDefaults(serialDescriptorImpl);
        boolean reportTsd = value.reportTsd;
        if (shouldEncodeElementDefault3 || reportTsd) {
            beginStructure.encodeBooleanElement(serialDescriptorImpl, 2, reportTsd);
        }
        boolean shouldEncodeElementDefault4 = beginStructure.shouldEncodeDefaults(serialDescriptorImpl);
        int detectionRetryWindowSec = value.detectionRetryWindowSec;
        if (shouldEncodeElementDefault4 || detectionRetryWindowSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 3, detectionRetryWindowSec);
        }
        boolean shouldEncodeElementDefault5 = beginStructure.shouldEncodeDefaults(serialDescriptorImpl);
        int updatesRetryWindowSec = value.updatesRetryWindowSec;
        if (shouldEncodeElementDefault5 || updatesRetryWindowSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 4, updatesRetryWindowSec);
        }
        boolean shouldEncodeElementDefault6 = beginStructure.shouldEncodeDefaults(serialDescriptorImpl);
        int gpsTrailMaxDurationSec = value.gpsTrailMaxDurationSec;
        if (shouldEncodeElementDefault6 || gpsTrailMaxDurationSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 5, gpsTrailMaxDurationSec);
        }
        boolean shouldEncodeElementDefault7 = beginStructure.shouldEncodeDefaults(serialDescriptorImpl);
        int syncMaxDurationSec = value.syncMaxDurationSec;
        if (shouldEncodeElementDefault7 || syncMaxDurationSec != 0) {
            beginStructure.encodeIntElement(serialDescriptorImpl, 6, syncMaxDurationSec);
        }
        beginStructure.endStructure(serialDescriptorImpl);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return ObservableBase.emptySerializers;
    }
}
