/*
 * HTTP/2 connection listener that refuses every stream the peer opens, closing it at once with
 * REFUSED_STREAM, so no inbound stream is ever served.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class StreamRefuser extends Http2Connection.Listener {
    @Override
    public final void onStream(Http2Stream stream) throws IOException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
