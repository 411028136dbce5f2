package unnamed;

public final class GeneratedProtoMessage extends GeneratedMessage {
    private static volatile MessageParser parser;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int thresholdA;
    private int thresholdB;
    private int thresholdC;

    static {
        GeneratedProtoMessage instance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(GeneratedProtoMessage.class, instance);
    }

    public GeneratedProtoMessage() {
        this.thresholdA = 14;
        this.thresholdB = 11;
        this.thresholdC = 60;
    }

    @Override
    public final Object dispatchMethod(int method) {
        switch (MethodToInvokeTable.ORDINALS[method - 1]) {
            case 1:
                return new GeneratedProtoMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = new Object[]{"", "", "", ""};
                GeneratedProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser current = parser;
                if (current == null) {
                    Class lock = GeneratedProtoMessage.class;
                    synchronized (lock) {
                        current = parser;
                        if (current == null) {
                            current = new FlagValueProvider(5);
                            parser = current;
                        }
                    }
                }

                return current;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
