package unnamed;

/** Hands out the one BooleanFlagsImpl (INSTANCE.get(); supplier is the same holder). */
public final class BooleanFlagsHolder implements Provider2 {
    public static final BooleanFlagsHolder INSTANCE = new BooleanFlagsHolder();
    public static final BooleanFlagsHolder supplier = INSTANCE;
    private final BooleanFlagsImpl flags = new BooleanFlagsImpl();

    @Override
    public Object get() {
        return flags;
    }
}
