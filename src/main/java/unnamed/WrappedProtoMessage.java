package unnamed;

/**
 * Builder around a protobuf message. It adds nothing to MessageBuilder beyond this constructor.
 */
public final class WrappedProtoMessage extends MessageBuilder {
    public WrappedProtoMessage(com.google.protobuf.a message) {
        super(message);
    }
}
