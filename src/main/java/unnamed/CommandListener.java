package unnamed;

/**
 * Receives the engineering panel's commands by code (SessionManager2 runs them); the argument may be null.
 */
public interface CommandListener {
    void runDebugAction(int action, Object argument);
}
