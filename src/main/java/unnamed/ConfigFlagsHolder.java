package unnamed;

/** Hands out the one ConfigFlagsImpl (INSTANCE.get(); supplier is the same holder). */
public final class ConfigFlagsHolder implements Provider2 {
    public static final ConfigFlagsHolder INSTANCE = new ConfigFlagsHolder();
    public static final ConfigFlagsHolder supplier = INSTANCE;
    private final ConfigFlagsImpl flags = new ConfigFlagsImpl();

    @Override
    public Object get() {
        return flags;
    }
}
