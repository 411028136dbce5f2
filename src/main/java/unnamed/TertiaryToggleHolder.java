package unnamed;

/** Hands out the one TertiaryTogglesImpl (supplier.get()), as ConfigFlagsHolder does for the config flags. */
public final class TertiaryToggleHolder implements Provider2 {
    public static final TertiaryToggleHolder supplier = new TertiaryToggleHolder();
    private final TertiaryTogglesImpl toggles = new TertiaryTogglesImpl();

    @Override
    public Object get() {
        return toggles;
    }
}
