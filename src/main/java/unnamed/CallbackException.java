package unnamed;

import androidx.lifecycle.Lifecycle;

public final class CallbackException extends RuntimeException {
    public final Lifecycle.Event callbackName;
    public final Throwable cause;

    /**
     * Keeps the lifecycle event whose callback failed, together with its cause.
     */
    public CallbackException(Lifecycle.Event lifecycleEvent, Throwable cause) {
        CommonUtils3.checkParameterNotNull(lifecycleEvent, "callbackName");
        super(cause);
        this.callbackName = lifecycleEvent;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
