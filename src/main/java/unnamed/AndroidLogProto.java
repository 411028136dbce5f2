/*
 * A Protocol Buffers lite message with a duration, a timestamp, a latitude, a score, a name and a
 * tag. Presence is tracked one bit per field in bitField0. The static setters and clearers take
 * the instance as an argument and change the value and its bit together, and the has methods test
 * that bit. dynamicMethod is the GeneratedMessageLite hook that supplies a new instance, a
 * builder, schema info, the default instance or the parser for each operation. The default
 * instance is registered in the static block so the runtime can find it by class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AndroidLogProto extends GeneratedMessageLite {
    /**
     * Volatile so that a parser published by the double-checked block in dynamicMethod is seen
     * fully built by every thread.
     */
    private static volatile Parser PARSER;
    private static final AndroidLogProto DEFAULT_INSTANCE = new AndroidLogProto();

    static {
        GeneratedMessageLite.registerDefaultInstance(AndroidLogProto.class, DEFAULT_INSTANCE);
    }

    private long durationMillis;
    private long timestampMillis;

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    private double latitude;

    /**
     * Bit layout used by the accessors below: timestamp 1, name 2, tag 4, duration 8, score 0x10,
     * latitude 0x20.
     */
    private int bitField0;
    private float score;

    private String name = "";

    private String tag = "";

    public final long getTimestampMillis() {
        return timestampMillis;
    }

    public final String getName() {
        return name;
    }

    public final String getTag() {
        return tag;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final float getScore() {
        return score;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The case numbers are values from ProtoMethodSwitchTable indexed by the operation's
        // ordinal, not the ordinals themselves.
        switch (ProtoMethodSwitchTable.$SwitchMap$unnamed$MessageOperation[method.ordinal()]) {
            case 1:
                return new AndroidLogProto();
            case 2:
                return new WrappedProtoMessage(AndroidLogProto.DEFAULT_INSTANCE);
            case 3:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                return newMessageInfo(AndroidLogProto.DEFAULT_INSTANCE,
                        "",
                        objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AndroidLogProto.class) {
                        // The second read under the lock keeps two racing threads from each
                        // building and storing a parser.
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any operation the table maps outside 1 to 7 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasDurationMillis() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasTimestampMillis() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasLatitude() {
        return (this.bitField0 & 0x20) != 0;
    }

    public static WrappedProtoMessage newBuilder() {
        return (WrappedProtoMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasTag() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasScore() {
        return (this.bitField0 & 0x10) != 0;
    }

    public static void clearTag(AndroidLogProto androidLogProto) {
        // -5 is ~4, so only the tag bit is cleared: for example, bitField0 of 7 becomes 3. The
        // value is reset to the default instance's tag.
        androidLogProto.bitField0 &= -5;
        androidLogProto.tag = DEFAULT_INSTANCE.tag;
    }

    public static void setTag(AndroidLogProto androidLogProto, String str) {
        // Calling getClass throws NullPointerException on a null string before the bit or the
        // field changes, so a rejected call leaves the message untouched.
        str.getClass();
        androidLogProto.bitField0 |= 4;
        androidLogProto.tag = str;
    }

    public static void setName(AndroidLogProto androidLogProto, String str) {
        str.getClass();
        androidLogProto.bitField0 |= 2;
        androidLogProto.name = str;
    }

    public static void clearDurationMillis(AndroidLogProto androidLogProto) {
        // -9 is ~8, which clears only the duration bit.
        androidLogProto.bitField0 &= -9;
        androidLogProto.durationMillis = 0L;
    }

    public static void clearLatitude(AndroidLogProto androidLogProto) {
        // -33 is ~0x20, which clears only the latitude bit.
        androidLogProto.bitField0 &= -33;
        androidLogProto.latitude = 0.0;
    }

    public static void setDurationMillis(AndroidLogProto androidLogProto, long j) {
        androidLogProto.bitField0 |= 8;
        androidLogProto.durationMillis = j;
    }

    public static void setTimestampMillis(AndroidLogProto androidLogProto, long j) {
        androidLogProto.bitField0 |= 1;
        androidLogProto.timestampMillis = j;
    }

    public static void setLatitude(AndroidLogProto androidLogProto, double d) {
        androidLogProto.bitField0 |= 0x20;
        androidLogProto.latitude = d;
    }
}
