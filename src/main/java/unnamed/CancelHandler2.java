/*
 * Performs one of three cancel actions, chosen by kind. Kind 0 cancels a Future without
 * interrupting it, and only when a throwable is given. Kind 1 disposes a Disposable2. Any other
 * kind forwards the throwable to a Transformer. transform casts its argument to Throwable, runs
 * cancel2 and returns Unit, and toString names the action.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.Future;

public final class CancelHandler2 implements CancelListener, Transformer {
    public final int kind;
    /**
     * The runtime type must match kind: a Future for 0, a Disposable2 for 1, and a Transformer
     * otherwise. A mismatch fails with a ClassCastException in cancel2 or toString.
     */
    public final Object target;

    public CancelHandler2(int kind, Object handle) {
        this.kind = kind;
        this.target = handle;
    }

    public final void cancel2(Throwable throwable) {
        switch (this.kind) {
            case 0:
                if (throwable != null) {
                    ((Future)this.target).cancel(false);
                }
                return;
            case 1:
                ((Disposable2)this.target).dispose();
                return;
            default:
                ((Transformer)this.target).transform(throwable);
                return;
        }
    }

    @Override
    public final Object transform(Object object) {
        switch (this.kind) {
            case 0:
                cancel2((Throwable)object);
                return Unit.INSTANCE;
            case 1:
                cancel2((Throwable)object);
                return Unit.INSTANCE;
            default:
                cancel2((Throwable)object);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((Future)this.target) + "]";
            case 1:
                return "DisposeOnCancel[" + ((Disposable2)this.target) + "]";
            default:
                return "InvokeOnCancel[" + ((Transformer)this.target).getClass().getSimpleName() + "@" + Logger2.identityHash(this) + "]";
        }
    }
}
