/*
 * An Error subclass that carries only a message, so catch (Exception) blocks do not catch it.
 */
package unnamed;

public final class InitializationError extends Error {
    public InitializationError(String message) {
        super(message);
    }
}
