package unnamed;

/**
 * Passes the given message straight to MessageBuilder and adds nothing.
 */
public final class ProtoWrapper extends MessageBuilder {
    public ProtoWrapper(com.google.protobuf.a message) {
        super(message);
    }
}
