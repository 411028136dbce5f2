package unnamed;

public final class ProtoMessage extends GeneratedMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int count;
    private boolean active;
    private String label = "";
    private int presenceBits;
    private boolean visible;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static void setLabel(ProtoMessage protoMessage, String label) {
        label.getClass();
        protoMessage.presenceBits |= 1;
        protoMessage.label = label;
    }

    public ProtoMessage() {
    }

    @Override
    public final Object invokeMethod(int i) {
        ProtoMessage protoMessage = DEFAULT_INSTANCE;
        switch (MethodToInvokeTable.methodOrdinals[i - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new ProtoMessageBuilder(protoMessage);
            case 3:
                return new MessageSchemaInfo(protoMessage, "", new Object[]{"", "", "", "", ""});
            case 4:
                return protoMessage;
            case 5:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new FlagValueProvider(5);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean hasActive() {
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasVisible() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean hasCount() {
        return (this.presenceBits & 8) != 0;
    }
}
