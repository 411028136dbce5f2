package unnamed;

/**
 * Hands a trip update's outcome to the caller's callback; posted on the main thread.
 * kind 0: the business-trip update (BaseTripData), kind 1: the trip-type update (TripTypeUpdateTask).
 */
public final class CallbackRunnable implements Runnable {
    public final Callback callback;
    public final boolean status;
    public final int kind;

    public CallbackRunnable(Callback callback, boolean status, int kind) {
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult(new CallbackPayload(status));
        }
    }
}
