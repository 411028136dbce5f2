package unnamed;

import io.reactivex.functions.Action;

import java.util.concurrent.ExecutionException;

/**
 * A task whose run may throw a checked exception: Rx's Action, run when work completes. The stored actions that
 * MultiCallback2 runs from its own run() throw only what a future's wait throws.
 */
public interface CheckedRunnable extends Action {
    @Override
    void run() throws InterruptedException, ExecutionException;
}
