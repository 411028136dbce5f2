/*
 * Protobuf lite message holding a count, two flags, a label and a bit mask of which fields are
 * present. The static block creates and registers the single default instance. The runtime then
 * reaches construction, parsing and metadata through dynamicMethod, which picks a case from the
 * requested operation through a switch table. setLabel sets presence bit 1, and the has methods
 * read bits 2, 4 and 8.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoMessage extends GeneratedMessageLite {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int count;
    private boolean active;
    private String label = "";
    private int presenceBits;
    private boolean visible;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static void setLabel(ProtoMessage protoMessage, String label) {
        // getClass throws NullPointerException on a null label before any state changes, so a
        // rejected call leaves the message untouched.
        label.getClass();
        // Bit 1 records that the label was set, separate from the bits 2, 4 and 8 read by the has
        // methods.
        protoMessage.presenceBits |= 1;
        protoMessage.label = label;
    }

    public ProtoMessage() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        ProtoMessage protoMessage = DEFAULT_INSTANCE;
        // Case numbers come from the switch table, not straight from the enum ordinals, so the
        // table decides which operation reaches which case.
        switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new ProtobufWrapper(protoMessage);
            case 3:
                return newMessageInfo(protoMessage, "", new Object[]{"", "", "", "", ""});
            case 4:
                return protoMessage;
            case 5:
                // Double-checked locking: the volatile field allows a read with no lock once set,
                // and the second check inside the lock stops two threads from each building a
                // parser.
                Parser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
                // An operation that the switch table maps to no case, so it reads as 0, ends here.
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
        // Getters return false or 0 whether or not a field was set, so only these bit tests tell a
        // set value from a default.
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasVisible() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean hasCount() {
        return (this.presenceBits & 8) != 0;
    }

    /**
     * The encoded size as the given schema measures it (CacheHolder's writer puts it before a nested message).
     */
    public final int getSerializedSize(ProtoSchema schema) {
        return schema.getSerializedSize(this);
    }
}
