package unnamed;

public final class ProtoStringPair extends GeneratedMessage {
    private static final ProtoStringPair DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0_;
    private String keyName_;
    private String value_;

    static {
        ProtoStringPair protoStringPair = new ProtoStringPair();
        DEFAULT_INSTANCE = protoStringPair;
        GeneratedMessage.registerDefaultInstance(ProtoStringPair.class, protoStringPair);
    }

    public ProtoStringPair() {
        String str = "";
        this.keyName_ = str;
        this.value_ = str;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodToInvokeTable.ordinals[i - 1]) {
            case 1:
                return new ProtoStringPair();
            case 2:
                return new ProtoStringPairBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = parser;
                MessageParser messageParser2 = messageParser;
                if (messageParser == null) {
                    synchronized (ProtoStringPair.class) {
                        MessageParser messageParser3 = parser;
                        messageParser2 = messageParser3;
                        if (messageParser3 == null) {
                            messageParser2 = new FlagValueProvider(5);
                            parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getKeyName() {
        return this.keyName_;
    }
}
