package unnamed;

public final class ProtoWrapper2 extends MessageBuilder {
    /**
     * Adds nothing to MessageBuilder; it only hands the message to the superclass.
     */
    public ProtoWrapper2(com.google.protobuf.a message) {
        super(message);
    }
}
