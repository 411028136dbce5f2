/*
 * A protobuf-lite message holding two consent values, each stored as a raw int and exposed as a
 * ConsentTypeProto enum. The static block registers a shared default instance with the protobuf
 * runtime. dynamicMethod answers the runtime's generic requests by mapping the requested operation
 * through ProtoMethodSwitchTable to a numbered case. The getters fall back to
 * CONSENT_TYPE_UNSPECIFIED when the stored number has no matching constant.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ConsentMessage extends GeneratedMessageLite {
    /**
     * Created lazily and shared by all callers; volatile so that a parser assigned inside the lock
     * is seen fully built by threads reading it outside the lock.
     */
    private static volatile Parser defaultParser;
    private static final ConsentMessage DEFAULT_INSTANCE = new ConsentMessage();
    private int bitField0_;
    private int adStorage_;
    private int analyticsStorage_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConsentMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Any mapped case number outside 1 to 7 ends in UnsupportedOperationException.
        switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
            case 1:
                return new ConsentMessage();
            case 2:
                return new ProtobufWrapper(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", ConsentTypeProto.internalGetVerifier(), "", ConsentTypeProto.internalGetVerifier()};
                ConsentMessage consentMessage = DEFAULT_INSTANCE;
                return newMessageInfo(consentMessage, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the unlocked read skips synchronizing once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                Parser parser = defaultParser;
                if (parser == null) {
                    synchronized (ConsentMessage.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            defaultParser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Reports the value 1 for every instance, whatever its contents.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ConsentTypeProto getAnalyticsStorage() {
        // forNumber gives null for a number with no matching constant, so such values are reported
        // as CONSENT_TYPE_UNSPECIFIED instead of null.
        ConsentTypeProto consentType = ConsentTypeProto.forNumber(this.analyticsStorage_);
        return consentType == null ? ConsentTypeProto.CONSENT_TYPE_UNSPECIFIED : consentType;
    }

    public final ConsentTypeProto getAdStorage() {
        ConsentTypeProto consentType = ConsentTypeProto.forNumber(this.adStorage_);
        return consentType == null ? ConsentTypeProto.CONSENT_TYPE_UNSPECIFIED : consentType;
    }
}
