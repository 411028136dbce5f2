package unnamed;

/**
 * Adds nothing beyond handing the protobuf builder to MessageBuilder.
 */
public final class ProtoMessageWrapper extends MessageBuilder {
    public ProtoMessageWrapper(com.google.protobuf.a builder) {
        super(builder);
    }
}
