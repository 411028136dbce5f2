package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder around a protobuf message. It adds nothing to GeneratedMessageLite.Builder beyond this constructor.
 */
public final class WrappedProtoMessage extends GeneratedMessageLite.Builder {
    public WrappedProtoMessage(GeneratedMessageLite message) {
        super(message);
    }
}
