package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper2 extends GeneratedMessageLite.Builder {
    /**
     * Adds nothing to GeneratedMessageLite.Builder; it only hands the message to the superclass.
     */
    public ProtoWrapper2(GeneratedMessageLite message) {
        super(message);
    }
}
