package unnamed;

/** The flag overrides store, created once (PowerSaveModePopup's supplier role). */
public final class DebugFlagHolder {
    public static volatile FlagStore store;

    private DebugFlagHolder() {
    }
}
