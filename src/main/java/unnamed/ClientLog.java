package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

/**
 * The client-log settings of the core config: which log ids to filter, line limits, creation timeout (s) and SDK API logging.
 */
@ProvidedBy
public final class ClientLog {
    public static final SerializerProvider14 Companion = new SerializerProvider14();
    /** Only filterLogIds, at index 0, needs a child serializer: a list of log ids. */
    public static final KSerializer[] serializers = new KSerializer[]{new ArrayListSerializer(IntSerializer.INSTANCE), null, null, null, null};
    public final List filterLogIds;
    public final int logLinesMin;
    public final int logLinesMax;
    public final int logCreateTimeoutSec;
    public final boolean logSdkApi;

    public ClientLog() {
        this.filterLogIds = CollectionsKt.emptyList();
        this.logLinesMin = 500;
        this.logLinesMax = 10000;
        this.logCreateTimeoutSec = 21600;
        this.logSdkApi = false;
    }

    /** Bit i of seen is set when element i was in the input; an unset bit gives the default. */
    public ClientLog(int seen, List filterLogIds, int logLinesMin, int logLinesMax, int logCreateTimeoutSec, boolean logSdkApi) {
        this.filterLogIds = (seen & 1) == 0 ? CollectionsKt.emptyList() : filterLogIds;
        this.logLinesMin = (seen & 2) == 0 ? 500 : logLinesMin;
        this.logLinesMax = (seen & 4) == 0 ? 10000 : logLinesMax;
        this.logCreateTimeoutSec = (seen & 8) == 0 ? 21600 : logCreateTimeoutSec;
        this.logSdkApi = (seen & 16) == 0 ? false : logSdkApi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientLog)) {
            return false;
        }
        ClientLog that = (ClientLog) other;
        return ObjectEquality.areEqual(this.filterLogIds, that.filterLogIds) && this.logLinesMin == that.logLinesMin && this.logLinesMax == that.logLinesMax && this.logCreateTimeoutSec == that.logCreateTimeoutSec && this.logSdkApi == that.logSdkApi;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + java.util.Objects.hashCode(this.filterLogIds);
        result = result * 31 + Integer.hashCode(this.logLinesMin);
        result = result * 31 + Integer.hashCode(this.logLinesMax);
        result = result * 31 + Integer.hashCode(this.logCreateTimeoutSec);
        result = result * 31 + Boolean.hashCode(this.logSdkApi);
        return result;
    }

    @Override
    public String toString() {
        return "ClientLog(" + "filterLogIds=" + this.filterLogIds + ", " + "logLinesMin=" + this.logLinesMin + ", " + "logLinesMax=" + this.logLinesMax + ", " + "logCreateTimeoutSec=" + this.logCreateTimeoutSec + ", " + "logSdkApi=" + this.logSdkApi + ")";
    }
}
