/*
 * Node subclass that overrides only isRecoverable.
 */
package unnamed;

public final class RecoverableErrorPolicy extends Node {
    @Override
    public final boolean isRecoverable(Throwable e) {
        throw null;
    }
}
