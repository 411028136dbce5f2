/*
 * A lite protobuf message with two optional fields, a sequence int and a timestamp in
 * milliseconds. Each field has a presence bit in bitField0. The static setters set the bit and
 * store the value, and the has-methods test the bits. dynamicMethod answers the library's requests
 * through a switch table: a new instance, a builder, message info, the default instance, a lazily
 * built parser, a byte flag, or null.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SensorReading extends GeneratedMessageLite {
    /**
     * volatile supports the double-checked lazy creation in case 5.
     */
    private static volatile Parser PARSER;
    private static final SensorReading DEFAULT_INSTANCE;
    private int bitField0;
    private int sequence;
    private long timestampMillis;

    static {
        SensorReading instance = new SensorReading();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SensorReading.class, instance);
    }

    public static void setSequence(SensorReading reading, int sequence) {
        // Bit 1 marks sequence and bit 2 the timestamp. Setting a value of 0 still marks the field
        // present, so hasSequence becomes true.
        reading.bitField0 |= 1;
        reading.sequence = sequence;
    }

    public static void setTimestampMillis(SensorReading reading, long timestampMillis) {
        reading.bitField0 |= 2;
        reading.timestampMillis = timestampMillis;
    }

    public static ProtoWrapper newBuilder() {
        return (ProtoWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser parser;
        // The case numbers come from the switch table's mapping of the enum's ordinal, not from
        // the ordinal directly.
        switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
            case 1: {
                return new SensorReading();
            }
            case 2: {
                return new ProtoWrapper(SensorReading.DEFAULT_INSTANCE);
            }
            case 3: {
                return newMessageInfo(SensorReading.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 4: {
                return SensorReading.DEFAULT_INSTANCE;
            }
            case 5: {
                // The unsynchronized read is the fast path. The second read under the class lock
                // makes sure only one parser is ever stored.
                parser = SensorReading.PARSER;
                if (parser != null) {
                    return parser;
                }
                Class lockClass = SensorReading.class;
                synchronized (lockClass) {
                    parser = SensorReading.PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        SensorReading.PARSER = parser;
                    }
                }

                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }

        // Any operation the table maps outside 1 to 7 is rejected.
        throw new UnsupportedOperationException();
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public final boolean hasSequence() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasTimestampMillis() {
        return (this.bitField0 & 2) != 0;
    }
}
