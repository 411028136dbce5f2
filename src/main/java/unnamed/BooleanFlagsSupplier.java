package unnamed;

/** Hands out the boolean feature flags' set (one BooleanFlagsImpl). */
public final class BooleanFlagsSupplier {
    public static final BooleanFlagsSupplier INSTANCE = new BooleanFlagsSupplier();
    private final BooleanFlags flags = new BooleanFlagsImpl();

    public BooleanFlags get() {
        return flags;
    }
}
