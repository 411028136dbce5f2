package unnamed;

/** Hands out the one PrimaryTogglesImpl (supplier.get()), as ConfigFlagsHolder does for the config flags. */
public final class PrimaryToggleHolder implements Provider2 {
    public static final PrimaryToggleHolder supplier = new PrimaryToggleHolder();
    private final PrimaryTogglesImpl toggles = new PrimaryTogglesImpl();

    @Override
    public Object get() {
        return toggles;
    }
}
