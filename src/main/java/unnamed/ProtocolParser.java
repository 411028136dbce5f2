package unnamed;

import java.io.IOException;

public final class ProtocolParser {
    public ProtocolParser() {
    }

    /**
     * Matches the exact, case-sensitive protocol string against each known protocol in turn. Any
     * string that matches none of them, including an empty one, raises IOException instead of
     * falling back to a default.
     */
    public static HttpProtocol a(String protocol) throws IOException {
        CommonUtils3.checkParameterNotNull(protocol, "protocol");
        HttpProtocol result = HttpProtocol.HTTP_1_0;
        if (!protocol.equals(result.protocol)) {
            result = HttpProtocol.HTTP_1_1;
            if (!protocol.equals(result.protocol)) {
                result = HttpProtocol.H2_PRIOR_KNOWLEDGE;
                if (!protocol.equals(result.protocol)) {
                    result = HttpProtocol.HTTP_2;
                    if (!protocol.equals(result.protocol)) {
                        result = HttpProtocol.SPDY_3;
                        if (!protocol.equals(result.protocol)) {
                            result = HttpProtocol.QUIC;
                            if (!protocol.equals(result.protocol)) {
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
