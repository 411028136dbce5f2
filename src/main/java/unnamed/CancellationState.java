/*
 * Holds a cancelled flag and an optional CancellationException cause. The two shared constants are
 * fixed once, in the static initializer, from a flag on FutureBase.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationState {

    public static CancellationState UNCANCELLED;
    public static CancellationState CANCELLED;

    public final boolean cancelled;
    public final Throwable exception;

    // Shared instances exist only when cancellation causes are not generated.
    static {
        if (FutureBase.generateCancellationCauses) {
            UNCANCELLED = null;
            CANCELLED = null;
        } else {
            UNCANCELLED = new CancellationState(false, null);
            CANCELLED = new CancellationState(true, null);
        }
    }

    /**
     * The cause may be null, as both shared instances show.
     */
    public CancellationState(boolean cancelled, CancellationException exception) {
        this.cancelled = cancelled;
        this.exception = exception;
    }
}
