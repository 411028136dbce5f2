package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.ResolvableFutureBridge;

/**
 * AndroidX's AbstractResolvableFuture as the copied future helpers (FieldUpdaterImpl, SystemUtils, CommonUtils2) name
 * it: the future whose listener stack, value and waiter stack they swap (its fields listeners, value and waiters,
 * reached through ResolvableFutureBridge; those of a private type are written through LibraryFields). Its listener
 * and waiter nodes are private classes, so the helpers hold them as Object.
 */
public abstract class Node extends AbstractResolvableFuture<Object> {
    /** AbstractResolvableFuture.GENERATE_CANCELLATION_CAUSES, read where the copied Failure is made. */
    public static final boolean debugEnabled = ResolvableFutureBridge.generateCancellationCauses();
}
