package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StreamRefuser extends StreamListener {
    @Override
    public final void refuseStream(StreamHandle stream) {
        // Every stream offered is closed at once with REFUSED_STREAM. The stream must not be null.
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
