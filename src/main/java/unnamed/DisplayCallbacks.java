package unnamed;

/** Told when the display state it watches turns on or off. */
public interface DisplayCallbacks {
    void onStateChanged(boolean active);
}
