package unnamed;

/** Hands out the one ProviderFlags (GeofenceManager: ProviderFlagsProvider.INSTANCE.get()). */
public final class ProviderFlagsProvider implements Provider2 {
    public static final ProviderFlagsProvider INSTANCE = new ProviderFlagsProvider();
    private final ProviderFlags flags = new ProviderFlags();

    @Override
    public Object get() {
        return flags;
    }
}
