package unnamed;

public final class SensorReading extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final SensorReading DEFAULT_INSTANCE;
    private int bitField0;
    private int sequence;
    private long timestampMillis;

    static {
        SensorReading instance = new SensorReading();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(SensorReading.class, instance);
    }

    public static void setSequence(SensorReading reading, int sequence) {
        reading.bitField0 |= 1;
        reading.sequence = sequence;
    }

    public static void setTimestampMillis(SensorReading reading, long timestampMillis) {
        reading.bitField0 |= 2;
        reading.timestampMillis = timestampMillis;
    }

    public static SensorReadingBuilder newBuilder() {
        return (SensorReadingBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        MessageParser parser;
        switch (MethodSwitchMap.cases[method - 1]) {
            case 1: {
                return new SensorReading();
            }
            case 2: {
                return new SensorReadingBuilder(SensorReading.DEFAULT_INSTANCE);
            }
            case 3: {
                return new MessageSchemaInfo(SensorReading.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 4: {
                return SensorReading.DEFAULT_INSTANCE;
            }
            case 5: {
                parser = SensorReading.PARSER;
                if (parser != null) {
                    return parser;
                }
                Class lockClass = SensorReading.class;
                synchronized (lockClass) {
                    parser = SensorReading.PARSER;
                    if (parser == null) {
                        parser = new FlagValueProvider(5);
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
