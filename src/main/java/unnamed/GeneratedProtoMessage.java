/*
 * Protobuf-lite message with a bit field and three ints whose defaults are 14, 11 and 60.
 * GeneratedMessageLite calls dynamicMethod to create instances, a builder, message info, the
 * default instance and the parser. The static initializer registers the default instance once,
 * when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class GeneratedProtoMessage extends GeneratedMessageLite {
    private static volatile Parser parser;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int thresholdA;
    private int thresholdB;
    private int thresholdC;

    static {
        GeneratedProtoMessage instance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedProtoMessage.class, instance);
    }

    public GeneratedProtoMessage() {
        this.thresholdA = 14;
        this.thresholdB = 11;
        this.thresholdC = 60;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Each MethodToInvoke kind is mapped through the switch table to one case; any kind
        // without a case throws UnsupportedOperationException.
        switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
            case 1:
                return new GeneratedProtoMessage();
            case 2:
                return new ProtobufWrapper(DEFAULT_INSTANCE);
            case 3:
                // The message info is built from the default instance, an info string and four
                // field entries.
                Object[] objects = new Object[]{"", "", "", ""};
                GeneratedProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser current = parser;
                // This is double-checked locking. Because parser is volatile, the second check
                // inside the lock sees a parser another thread has already published, so at most
                // one is created.
                if (current == null) {
                    Class lock = GeneratedProtoMessage.class;
                    synchronized (lock) {
                        current = parser;
                        if (current == null) {
                            current = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }

                return current;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                // This case answers with null.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
