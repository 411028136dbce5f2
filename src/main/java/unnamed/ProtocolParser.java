/*
 * Maps a protocol name onto an OkHttp Protocol constant.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;

import java.io.IOException;

public final class ProtocolParser {
    public ProtocolParser() {
    }

    /**
     * Compares the name with each constant's toString in a fixed order, from HTTP/1.0 to QUIC, and
     * returns the first exact match. "h2" yields HTTP_2, while unknown or differently cased text
     * such as "HTTP/1.1" throws an IOException naming the input.
     */
    public static Protocol a(String protocol) throws IOException {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Protocol result = Protocol.HTTP_1_0;
        if (!protocol.equals(result.toString())) {
            result = Protocol.HTTP_1_1;
            if (!protocol.equals(result.toString())) {
                result = Protocol.H2_PRIOR_KNOWLEDGE;
                if (!protocol.equals(result.toString())) {
                    result = Protocol.HTTP_2;
                    if (!protocol.equals(result.toString())) {
                        result = Protocol.SPDY_3;
                        if (!protocol.equals(result.toString())) {
                            result = Protocol.QUIC;
                            if (!protocol.equals(result.toString())) {
                                throw new IOException("Unexpected protocol: ".concat(protocol));
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}
