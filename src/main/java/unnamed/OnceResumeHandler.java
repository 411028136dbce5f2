/*
 * Runs a Transformer at most once for a coroutine completion or cancellation: resume and onCancel
 * both pass through a compareAndSet of _invoked from 0 to 1, so only the first call, even among
 * concurrent ones, reaches handler.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceResumeHandler extends CompletionHandlerBase {
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceResumeHandler.class, "_invoked");
    private volatile int _invoked;
    public final Transformer handler;

    public OnceResumeHandler(Transformer transformer) {
        this.handler = transformer;
    }

    @Override
    public final Object resume(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancel(Throwable th) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.transform(th);
        }
    }
}
