package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of UploadPolicy. type and reachval are optional (UploadPolicy's seen-mask constructor gives them
 * "default" and "any" and checks that the other three are present).
 */
public final class UploadPolicySerializer implements GeneratedSerializer {
    public static final UploadPolicySerializer INSTANCE = new UploadPolicySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.UploadPolicy", INSTANCE, 5);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("reachval", true);
        serialDescriptor.addElement("isConfigByHostinApp", false);
        serialDescriptor.addElement("retryWifiSec", false);
        serialDescriptor.addElement("retryAnySec", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String type = null;
        String reachval = null;
        boolean isConfigByHostinApp = false;
        long retryWifiSec = 0L;
        long retryAnySec = 0L;
        // Bit n of seen records that element n was read.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    type = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    reachval = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    isConfigByHostinApp = composite.decodeBooleanElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    retryWifiSec = composite.decodeLongElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    retryAnySec = composite.decodeLongElement(desc, 4);
                    seen |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new UploadPolicy(seen, type, reachval, isConfigByHostinApp, retryWifiSec, retryAnySec);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UploadPolicy policy = (UploadPolicy) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(policy, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(policy.type, "default")) {
            output.encodeStringElement(desc, 0, policy.type);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(policy.reachval, "any")) {
            output.encodeStringElement(desc, 1, policy.reachval);
        }
        output.encodeBooleanElement(desc, 2, policy.isConfigByHostinApp);
        output.encodeLongElement(desc, 3, policy.retryWifiSec);
        output.encodeLongElement(desc, 4, policy.retryAnySec);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{string, string, BooleanSerializer.INSTANCE, longSerializer, longSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
