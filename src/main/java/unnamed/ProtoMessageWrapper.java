package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing beyond handing the protobuf builder to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder {
    public ProtoMessageWrapper(GeneratedMessageLite builder) {
        super(builder);
    }
}
