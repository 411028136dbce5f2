package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Passes the given message straight to GeneratedMessageLite.Builder and adds nothing.
 */
public final class ProtoWrapper extends GeneratedMessageLite.Builder {
    public ProtoWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
