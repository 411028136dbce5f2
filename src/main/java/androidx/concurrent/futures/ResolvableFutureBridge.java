package androidx.concurrent.futures;

/**
 * Hands package-private members of AbstractResolvableFuture to the project's copied future helpers (package unnamed:
 * Node, FieldUpdaterImpl). Its listener and waiter nodes are private classes, so they pass as Object.
 */
public final class ResolvableFutureBridge {
    private ResolvableFutureBridge() {
    }

    public static boolean generateCancellationCauses() {
        return AbstractResolvableFuture.GENERATE_CANCELLATION_CAUSES;
    }

    public static Object listeners(AbstractResolvableFuture<?> future) {
        return future.listeners;
    }

    public static Object value(AbstractResolvableFuture<?> future) {
        return future.value;
    }

    public static void setValue(AbstractResolvableFuture<?> future, Object value) {
        future.value = value;
    }

    public static Object waiters(AbstractResolvableFuture<?> future) {
        return future.waiters;
    }
}
