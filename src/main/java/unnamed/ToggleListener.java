package unnamed;

/** The listener of a SettingsScreen's first toggle; owner is the screen. */
public final class ToggleListener {
    public final Object owner;

    public ToggleListener(Object owner) {
        this.owner = owner;
    }
}
