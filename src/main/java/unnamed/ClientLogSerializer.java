package unnamed;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for ClientLog with five fields, each optional on decode.
 */
public final class ClientLogSerializer implements RP {

    public static final ClientLogSerializer INSTANCE = new ClientLogSerializer();

    public static final qk0 descriptor;

    static {
        qk0 serialDescriptor = new qk0("com.privilia.core.configuration.models.ClientLog", INSTANCE, 5);
        serialDescriptor.m("filter_log_ids", true);
        serialDescriptor.m("log_lines_min", true);
        serialDescriptor.m("log_lines_max", true);
        serialDescriptor.m("log_create_timeout_sec", true);
        serialDescriptor.m("log_sdk_api", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object a(ly decoder) {
        CommonUtils3.checkParameterNotNull(decoder, "decoder");

        qk0 descriptor = ClientLogSerializer.descriptor;
        TypedValueReader reader = decoder.A(descriptor);

        YZ[] serializers = ClientLog.serializers;
        boolean logSdkApi = false;
        boolean reading = true;
        // Each decoded field sets bit (1 << index); for example, reading fields 0 and 3 gives mask
        // 9, which records which fields appeared.
        int mask = 0;
        int logLinesMin = 0;
        int logLinesMax = 0;
        int logCreateTimeoutSec = 0;
        Object filterLogIds = null;
        while (reading) {
            int index = reader.getCount(descriptor);
            // An index of -1 means no fields remain.
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index == 1) {
                    logLinesMin = reader.getInt(descriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    logLinesMax = reader.getInt(descriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    logCreateTimeoutSec = reader.getInt(descriptor, 3);
                    mask |= 8;
                } else if (index != 4) {
                    // Indices outside 0 to 4 are rejected rather than skipped.
                    throw new UnknownFieldException(index);
                } else {
                    logSdkApi = reader.getBoolean(descriptor, 4);
                    mask |= 16;
                }
            } else {
                // The previously decoded value is passed back in, so a repeated field goes through
                // the serializer again with that value.
                filterLogIds = reader.getGeneric(descriptor, 0, serializers[0], filterLogIds);
                mask |= 1;
            }
        }
        reader.reset(descriptor);
        return new ClientLog(mask,
                (List) filterLogIds,
                logLinesMin,
                logLinesMax,
                logCreateTimeoutSec,
                logSdkApi);
    }

    @Override
    public final Tw0 e() {
        return descriptor;
    }

    @Override
    public final YZ[] b() {
        YZ[] serializers = ClientLog.serializers;
        CX intSerializer = CX.a;
        // Element serializers must follow field indices 0 to 4: a list, three ints, then a
        // boolean.
        return new YZ[]{serializers[0], intSerializer, intSerializer, intSerializer, cf.a};
    }

    @Override
    public final void c(L60 encoder, Object obj) {
        ClientLog clientLog = (ClientLog) obj;
        CommonUtils3.checkParameterNotNull(encoder, "encoder");
        CommonUtils3.checkParameterNotNull(clientLog, "value");
        qk0 instance = descriptor;
        L60 composite = encoder.b(instance);
        ClientLogCompanion companion = ClientLog.Companion;
        // Each field is written only when it differs from its default (NE.i, 500, 10000, 21600
        // seconds = 6 hours, false), unless composite.Q(instance) is true.
        if (composite.Q(instance) || !CommonUtils3.equalsNullable(clientLog.filterLogIds, NE.i)) {
            composite.z(instance, 0, ClientLog.serializers[0], clientLog.filterLogIds);
        }
        if (composite.Q(instance) || clientLog.logLinesMin != 500) {
            composite.u(instance, 1, clientLog.logLinesMin);
        }
        if (composite.Q(instance) || clientLog.logLinesMax != 10000) {
            composite.u(instance, 2, clientLog.logLinesMax);
        }
        if (composite.Q(instance) || clientLog.logCreateTimeoutSec != 21600) {
            composite.u(instance, 3, clientLog.logCreateTimeoutSec);
        }
        if (composite.Q(instance) || clientLog.logSdkApi) {
            composite.j(instance, 4, clientLog.logSdkApi);
        }
        composite.F(instance);
    }

    @Override
    public final YZ[] d() {
        return EmptySerializers.INSTANCE;
    }
}
