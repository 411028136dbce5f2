package unnamed;

/** Hands out the one FeatureFlagsImpl. */
public final class FeatureFlagsHolder implements Provider2 {
    public static final FeatureFlagsHolder INSTANCE = new FeatureFlagsHolder();
    public static final FeatureFlagsHolder supplier = INSTANCE;
    private final FeatureFlagsImpl flags = new FeatureFlagsImpl();

    @Override
    public Object get() {
        return flags;
    }
}
