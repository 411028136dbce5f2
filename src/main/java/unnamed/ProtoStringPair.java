/*
 * Protobuf lite message with two string fields, both empty by default. Only the key name has a
 * getter. dynamicMethod answers the protobuf runtime's MethodToInvoke requests, mapping each one
 * through a switch table to a new instance, a ProtoWrapper2 builder, message info, the shared
 * default instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoStringPair extends GeneratedMessageLite {
    /**
     * Registered with GeneratedMessageLite in the static block so that the runtime can find it by
     * class.
     */
    private static final ProtoStringPair DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField0_;
    private String keyName_;
    private String value_;

    static {
        ProtoStringPair protoStringPair = new ProtoStringPair();
        DEFAULT_INSTANCE = protoStringPair;
        GeneratedMessageLite.registerDefaultInstance(ProtoStringPair.class, protoStringPair);
    }

    /**
     * Both fields start as the same empty string rather than null.
     */
    public ProtoStringPair() {
        String str = "";
        this.keyName_ = str;
        this.value_ = str;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The request's ordinal is first translated through ProtoMethodSwitchTable, so the case
        // numbers follow that table rather than the enum's own order.
        switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
            case 1:
                return new ProtoStringPair();
            case 2:
                return new ProtoWrapper2(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser messageParser = parser;
                Parser messageParser2 = messageParser;
                // Double-checked creation of a DefaultInstanceBasedParser. The volatile field and
                // the second check inside the class lock make sure only one parser is stored.
                if (messageParser == null) {
                    synchronized (ProtoStringPair.class) {
                        Parser messageParser3 = parser;
                        messageParser2 = messageParser3;
                        if (messageParser3 == null) {
                            messageParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    /**
     * Returns the empty string unless a value has been set.
     */
    public final String getKeyName() {
        return this.keyName_;
    }
}
