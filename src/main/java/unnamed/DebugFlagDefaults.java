package unnamed;

/** Holds the flag defaults of the overrides supplier. */
public final class DebugFlagDefaults {
    public static final FlagConfig config = new FlagConfig();

    private DebugFlagDefaults() {
    }
}
