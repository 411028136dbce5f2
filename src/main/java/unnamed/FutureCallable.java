package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** Kind 20: waits for the future and returns its result (or throws its failure). */
public final class FutureCallable implements Callable {
    public final int kind;
    public final Future future;

    public FutureCallable(int kind, Future future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public Object call() throws Exception {
        return future.get();
    }
}
