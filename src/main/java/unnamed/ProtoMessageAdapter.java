package unnamed;

/**
 * Adds nothing of its own and passes its argument straight to the MessageBuilder constructor.
 */
public final class ProtoMessageAdapter extends MessageBuilder {
    public ProtoMessageAdapter(com.google.protobuf.a liteProtobuf) {
        super(liteProtobuf);
        }
}
