package unnamed;

/**
 * Takes the SDK's state as a code and an enabled flag (the enabled state is reported as code 0
 * with true).
 */
public interface StateUpdater {
    void setState(int code, boolean enabled);
}
