package unnamed;

/** Hands out the one SecondaryTogglesImpl (supplier.get()), as ConfigFlagsHolder does for the config flags. */
public final class SecondaryToggleHolder implements Provider2 {
    public static final SecondaryToggleHolder supplier = new SecondaryToggleHolder();
    private final SecondaryTogglesImpl toggles = new SecondaryTogglesImpl();

    @Override
    public Object get() {
        return toggles;
    }
}
