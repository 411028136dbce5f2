package unnamed;

/** Hands out the long feature flags' set (one LongFlagsImpl). */
public final class LongFlagsSupplier {
    public static final LongFlagsSupplier INSTANCE = new LongFlagsSupplier();
    private final LongFlags flags = new LongFlagsImpl();

    public LongFlags get() {
        return flags;
    }
}
