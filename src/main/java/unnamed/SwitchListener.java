package unnamed;

/** The listener of a SettingsScreen's second toggle; owner is the screen. */
public final class SwitchListener {
    public final Object owner;

    public SwitchListener(Object owner) {
        this.owner = owner;
    }
}
