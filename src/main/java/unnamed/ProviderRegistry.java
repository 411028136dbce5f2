package unnamed;

public abstract class ProviderRegistry {
    public static final MaybeFunction defaultProvider;

    static {
        // Runs once on first use of the class, in this order. Only the PlatformModule(1) result is
        // kept.
        ErrorReporter.callScheduler(new PlatformModule(3));
        ErrorReporter.callScheduler(new PlatformModule(0));
        defaultProvider = ErrorReporter.callScheduler(new PlatformModule(1));
        int i = BaseDefaults.DEFAULT_VALUE;
        ErrorReporter.callScheduler(new PlatformModule(2));
    }
}
