/*
 * Converts client log settings to and from a kotlinx.serialization structure of five optional
 * elements: a list of log ids, three integers and a boolean. deserialize reads elements in
 * whatever order the decoder reports them, records which ones arrived in a bit mask, and passes
 * the mask with the values to the ClientLog constructor. serialize writes an element only when it
 * differs from its default or when the encoder asks for defaults. One static descriptor serves
 * both directions, so indexes 0 to 4 must stay in step with the descriptor order and the index
 * checks in both methods.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class ClientLogSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so it is already non-null when the descriptor is built
     * with a reference to it.
     */
    public static final ClientLogSerializer INSTANCE = new ClientLogSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 5 must match the addElement calls below, whose order fixes indexes
        // 0 to 4.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.privilia.core.configuration.models.ClientLog", INSTANCE, 5);
        // Every element is added as optional, so input that omits any key still decodes.
        serialDescriptor.addElement("filter_log_ids", true);
        serialDescriptor.addElement("log_lines_min", true);
        serialDescriptor.addElement("log_lines_max", true);
        serialDescriptor.addElement("log_create_timeout_sec", true);
        serialDescriptor.addElement("log_sdk_api", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor = ClientLogSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(descriptor);

        // Only element 0 needs a serializer taken from ClientLog; the other elements use primitive
        // decode calls.
        KSerializer[] serializers = ClientLog.serializers;
        boolean logSdkApi = false;
        boolean reading = true;
        // Each element index i sets bit 1 << i when it is seen. For example, input holding only
        // log_lines_max and log_sdk_api gives 4 | 16 = 20, and the unread locals keep 0, false or
        // null.
        int mask = 0;
        int logLinesMin = 0;
        int logLinesMax = 0;
        int logCreateTimeoutSec = 0;
        Object filterLogIds = null;
        while (reading) {
            int index = reader.decodeElementIndex(descriptor);
            // The decoder returns -1 when no elements remain, which ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index == 1) {
                    logLinesMin = reader.decodeIntElement(descriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    logLinesMax = reader.decodeIntElement(descriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    logCreateTimeoutSec = reader.decodeIntElement(descriptor, 3);
                    mask |= 8;
                } else if (index != 4) {
                    throw new UnknownFieldException(index);
                } else {
                    logSdkApi = reader.decodeBooleanElement(descriptor, 4);
                    mask |= 16;
                }
            } else {
                // The value decoded so far is passed back as the old value, so a repeated key
                // reaches the list serializer together with the earlier result.
                filterLogIds = reader.decodeSerializableElement(descriptor, 0, serializers[0], filterLogIds);
                mask |= 1;
            }
        }
        reader.endStructure(descriptor);
        // The mask goes to the constructor along with the values, so it receives which keys were
        // present and not only their values, and can tell an explicit 0 from a missing key.
        return new ClientLog(mask,
                (List) filterLogIds,
                logLinesMin,
                logLinesMax,
                logCreateTimeoutSec,
                logSdkApi);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = ClientLog.serializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Order matches descriptor indexes 0 to 4: the list serializer, three IntSerializer slots
        // and BooleanSerializer.
        return new KSerializer[]{serializers[0], intSerializer, intSerializer, intSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClientLog clientLog = (ClientLog) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(clientLog, "value");
        PluginGeneratedSerialDescriptor instance = descriptor;
        CompositeEncoder composite = encoder.beginStructure(instance);
        SerializerProvider14 companion = ClientLog.Companion;
        // A field equal to its default is skipped unless the encoder requests defaults. The
        // defaults are an empty list here, 500, 10000 and 21600 for the three integers, and false
        // for the boolean. For example, logLinesMin 500 with defaults off writes nothing for index
        // 1.
        if (composite.shouldEncodeElementDefault(instance, 0) || !Intrinsics.areEqual(clientLog.filterLogIds, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(instance, 0, ClientLog.serializers[0], clientLog.filterLogIds);
        }
        if (composite.shouldEncodeElementDefault(instance, 1) || clientLog.logLinesMin != 500) {
            composite.encodeIntElement(instance, 1, clientLog.logLinesMin);
        }
        if (composite.shouldEncodeElementDefault(instance, 2) || clientLog.logLinesMax != 10000) {
            composite.encodeIntElement(instance, 2, clientLog.logLinesMax);
        }
        if (composite.shouldEncodeElementDefault(instance, 3) || clientLog.logCreateTimeoutSec != 21600) {
            composite.encodeIntElement(instance, 3, clientLog.logCreateTimeoutSec);
        }
        // The boolean is written only when true, because false is its default.
        if (composite.shouldEncodeElementDefault(instance, 4) || clientLog.logSdkApi) {
            composite.encodeBooleanElement(instance, 4, clientLog.logSdkApi);
        }
        composite.endStructure(instance);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ClientLog has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
