package unnamed;

public final class MessageBridge extends MessageLiteBuilder {
    public MessageBridge(LiteMessage message) {
        super(message);
    }
}
