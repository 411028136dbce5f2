package unnamed;

/** Singleton supplier of the LongStateHolder (GeofenceManager: LongStateProvider.INSTANCE.get()). */
public final class LongStateProvider {
    public static final LongStateProvider INSTANCE = new LongStateProvider();
    private static final LongStateHolder HOLDER = new LongStateHolder();

    private LongStateProvider() {
    }

    public LongStateHolder get() {
        return HOLDER;
    }
}
