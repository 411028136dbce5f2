package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackException extends RuntimeException {
    public final ObservationDetector callbackName;
    public final Throwable cause;

    /**
     * Keeps the name of the open-helper callback that failed, together with its cause.
     */
    public CallbackException(ObservationDetector lifecycleEvent, Throwable cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(lifecycleEvent, "callbackName");
        this.callbackName = lifecycleEvent;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
