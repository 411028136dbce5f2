package unnamed;

/**
 * The listener shape CoreHelper's onEvent/release overrides implement: handed a MainHolder's event, and released
 * when its owner lets go of it.
 */
public interface HolderEventListener {
    void onEvent(MainHolder vehicle);

    void release();
}
