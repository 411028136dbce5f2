package unnamed;

public final class ConsentMessage extends GeneratedMessageLite {
    private static volatile MessageParser defaultParser;
    private static final ConsentMessage DEFAULT_INSTANCE = new ConsentMessage();
    private int bitField0_;
    private int adStorage_;
    private int analyticsStorage_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConsentMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MethodToInvokeTable.ORDINALS[i - 1]) {
            case 1:
                return new ConsentMessage();
            case 2:
                return new ConsentMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", ConsentType.internalGetVerifier(), "", ConsentType.internalGetVerifier()};
                ConsentMessage consentMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(consentMessage, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = defaultParser;
                if (parser == null) {
                    synchronized (ConsentMessage.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new DefaultMessageParser(5);
                            defaultParser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ConsentType getAnalyticsStorage() {
        ConsentType consentType = ConsentType.forNumber(this.analyticsStorage_);
        return consentType == null ? ConsentType.CONSENT_TYPE_UNSPECIFIED : consentType;
    }

    public final ConsentType getAdStorage() {
        ConsentType consentType = ConsentType.forNumber(this.adStorage_);
        return consentType == null ? ConsentType.CONSENT_TYPE_UNSPECIFIED : consentType;
    }
}
