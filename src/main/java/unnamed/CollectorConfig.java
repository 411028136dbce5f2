/*
 * Protobuf-style message holding collector settings: scalar fields, a name, an optional nested
 * condition and a repeated item list. Presence of optional fields is tracked as bits in
 * bitField0_, which the has-methods read and setName sets. Shared state lives in DEFAULT_INSTANCE,
 * registered with the base class at class load. The generated-message base reaches this type's new
 * instances, builder, schema and parser through dynamicMethod.
 */
package unnamed;

public final class CollectorConfig extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final CollectorConfig DEFAULT_INSTANCE = new CollectorConfig();
    /**
     * Presence bits read or set here: 1 version, 2 name, 8 flag, 64 settings.
     */
    private int bitField0_;
    private int version_;
    private boolean flag_;
    private NumberCondition settings_;
    private boolean strict_;
    private boolean verbose_;
    private boolean debug_;
    private String name_ = "";
    private ProtobufList items_ = ListDefaults.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(CollectorConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * An immutable list, such as the shared EMPTY default, is swapped for a mutable copy first, so
     * the set never alters a list other instances may hold; the index must already exist in the
     * list.
     */
    public static void setItem(CollectorConfig collectorConfig, int i, ConfigItem configItem) {
        ProtobufList items = collectorConfig.items_;
        if (!((AbstractProtobufList) items).mutable) {
            collectorConfig.items_ = GeneratedMessage.mutableCopy(items);
        }
        collectorConfig.items_.set(i, configItem);
    }

    public static void setName(CollectorConfig collectorConfig, String str) {
        // Marks the name present (bit 2) as well as storing it.
        collectorConfig.bitField0_ |= 2;
        collectorConfig.name_ = str;
    }

    public static CollectorConfigBuilder newBuilder() {
        return (CollectorConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean isStrict() {
        return this.strict_;
    }

    public final boolean isVerbose() {
        return this.verbose_;
    }

    public final boolean isDebug() {
        return this.debug_;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasSettings() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The operation code is translated through MethodSwitchMap.VALUES before dispatch, so the
        // case numbers are table values rather than i itself; a value matching no case throws.
        switch (MethodSwitchMap.VALUES[i - 1]) {
            case 1:
                return new CollectorConfig();
            case 2:
                return new CollectorConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ConfigItem.class, "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CollectorConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Double-checked locking: the volatile PARSER lets later readers see
                            // the built parser without locking, and the re-read inside the lock
                            // stops two threads from each creating one.
                            parser = new DefaultMessageParser(5);
                            PARSER = parser;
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

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final ConfigItem getItem(int i) {
        return (ConfigItem) this.items_.get(i);
    }

    public final int getVersion() {
        return this.version_;
    }

    public final NumberCondition getSettings() {
        NumberCondition numberCondition = this.settings_;
        // Never returns null: an unset nested message reads as its default instance, so
        // hasSettings is the way to tell unset from default.
        return numberCondition == null ? NumberCondition.getDefaultInstance() : numberCondition;
    }

    public final String getName() {
        return this.name_;
    }

    public final ProtobufList getItemsList() {
        return this.items_;
    }
}
