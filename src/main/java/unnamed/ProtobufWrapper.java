package unnamed;

/**
 * Adds no behaviour of its own; everything comes from MessageBuilder.
 */
public final class ProtobufWrapper extends MessageBuilder {

    public ProtobufWrapper(com.google.protobuf.a wrapper) {
        super(wrapper);
    }
}
