package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own; everything comes from GeneratedMessageLite.Builder.
 */
public final class ProtobufWrapper extends GeneratedMessageLite.Builder {

    public ProtobufWrapper(GeneratedMessageLite wrapper) {
        super(wrapper);
    }
}
