/*
 * Exceptional completion record for a cancelled coroutine continuation. With no cause given, it
 * builds a CancellationException that names the continuation. The volatile _resumed flag can be
 * changed atomically through resumedUpdater.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;

public final class ContinuationCancellation extends CompletedExceptionally {
    /**
     * The updater finds the field by its string name, so renaming or retyping _resumed makes class
     * initialization fail.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed");
    private volatile int _resumed = 0;

    public ContinuationCancellation(Continuation continuation, Throwable th, boolean handled) {
        super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, handled);
    }
}
