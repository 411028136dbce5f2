/*
 * A handler tied to a coroutine Job whose isRetryable returns false for every throwable.
 */
package unnamed;

public final class NoRetryHandler extends EmptyHolder {
    @Override
    public final boolean isRetryable(Throwable th) {
        return false;
    }

    public NoRetryHandler(kotlinx.coroutines.Job jobHandle) {
        super(jobHandle);
    }
}
