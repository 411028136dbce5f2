package unnamed;

/**
 * Adds nothing of its own and passes its argument straight to the GeneratedMessageLite.Builder constructor.
 */
public final class ProtoMessageAdapter extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ProtoMessageAdapter(com.google.protobuf.GeneratedMessageLite liteProtobuf) {
        super(liteProtobuf);
        }
}
